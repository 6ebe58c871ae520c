// Stand-in for the picker library's single-option picker (picker.lib.framework.widget.OptionPickerView,
// the code's obfuscated d.a.a.a.n), written from the app's callers: a bottom dialog with one wheel
// over the items; submit reports the wheel's index into the list and its item. The wheel carries
// the tag "option" (see PickerDialog for the bar's tags).
package picker.lib.framework.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionPickerView<T> extends PickerDialog {

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    private final List<T> items = new ArrayList<>();
    private int selectedIndex = 0;
    private boolean cycleDisable = true;
    private int offset = 3;
    private OnItemPickListener<T> onItemPickListener;
    private NumberPicker wheel;

    public OptionPickerView(Activity activity, List<T> items) {
        super(activity);
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** Items shown above and below the selected one; the platform wheel shows one each way. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        wheel = makeWheel();
        wheel.setTag("option");
        String[] names = new String[Math.max(items.size(), 1)];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(!cycleDisable);
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            wheel.setValue(selectedIndex);
        }
        layout.addView(wheel);
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (items.isEmpty() || onItemPickListener == null) {
            return;
        }
        int index = wheel.getValue();
        selectedIndex = index;
        onItemPickListener.onItemPicked(index, items.get(index));
    }
}
