/*
 * A swipeable image preview that reuses a fixed pool of four PhotoViews. instantiateItem takes a
 * view from the pool, cancels any Glide load still tied to it, starts a new bitmap load, and
 * records the new target. destroyItem clears the image and returns the view to the pool. When a
 * bitmap arrives, displayBitmap fits it to the view, and an image proportionally taller than the
 * view is cropped and shifted so its top shows.
 */
package com.ml.milimall.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片预览适配器
 */
public class PreviewPagerAdapter extends PagerAdapter {

    //上下文
    private Context context;

    List<String> imageUrls;

    /**
     * Holds the PhotoViews not currently attached. It is filled with four views by
     * fillRecycledViews.
     */
    private List<PhotoView> recycledViews = new ArrayList<>(4);

    /**
     * Maps each pooled view to its latest Glide target, so reusing the view can cancel an earlier
     * load that might otherwise paint the wrong picture.
     */
    private Map<PhotoView, PreviewBitmapTarget> viewTargets = new HashMap<>();

    PreviewItemClickCallback itemClickListener;

    public PreviewPagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        fillRecycledViews();
        this.imageUrls = imageUrls;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clears the drawable before pooling, so a reused view never briefly shows the previous
        // picture.
        if (object instanceof PhotoView) {
            PhotoView image = (PhotoView) object;
            image.setImageDrawable(null);
            recycledViews.add(image);
            container.removeView(image);
        }
    }

    @Override
    public int getCount() {
        // A null URL list gives no pages.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //从缓存中取出一个photoView
        PhotoView photoView = recycledViews.remove(0);
        String url = imageUrls.get(position);
        container.addView(photoView);
        PreviewBitmapTarget oldTarget = viewTargets.remove(photoView);
        if (oldTarget != null) {
            Glide.with(context).clear(oldTarget);
        }
        // Disk caching is turned off, so each image is fetched again rather than read from Glide's
        // disk cache.
        PreviewBitmapTarget target = Glide.with(context)
                .asBitmap()
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .load(url)
                .into(new PreviewBitmapTarget(this, photoView));
        viewTargets.put(photoView, target);
        // The listener captures this page's index and URL at creation time.
        photoView.setOnClickListener(new PreviewItemClickListener(this, position, url));
        return photoView;
    }

    public void setOnItemClickListener(PreviewItemClickCallback callback) {
        this.itemClickListener = callback;
    }

    //预览item回调
    public interface PreviewItemClickCallback {
        void onItemClick(int position,String url);
    }

    private void fillRecycledViews() {
        for (int i = 0; i < 4; i++) {
            PhotoView photoView = new PhotoView(context);
            photoView.setAdjustViewBounds(true);
            recycledViews.add(photoView);
        }
    }

    /**
     * Skips scale-type changes when any size is zero, such as a view not yet measured. For a
     * bitmap of 1000x3000 in a 1080x1920 view, 3.0 > 1.78 gives CENTER_CROP. The scaled height is
     * 3000 * 1080 / 1000 = 3240, so the image shifts down by (3240 - 1920) / 2 = 660 px, which
     * lines its top up with the view's top.
     */
    void displayBitmap(PhotoView photoView, Bitmap bitmap) {
        //设置图片
        photoView.setImageBitmap(bitmap);
        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            int measuredWidth = photoView.getWidth();
            int measuredHeight = photoView.getHeight();
            if (bitmapWidth != 0 && bitmapHeight != 0 && measuredWidth != 0 && measuredHeight != 0) {
                if ((1.0f * bitmapHeight / bitmapWidth) > (1.0f * measuredHeight / measuredWidth)) {
                    // 图片太长,设置缩放居中模式, 达到图片顶短显示效果
                    photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    //计算图片长宽比例,显示在全屏时实际的高度
                    float imageHeight = bitmapHeight * 1.0f * measuredWidth / bitmapWidth;
                    //计算偏移量
                    float translate = (imageHeight - measuredHeight) / 2;
                    //设置偏移量
                    translateImage(photoView, translate);
                } else {
                    // Images no taller in proportion than the view are shown whole and centred.
                    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
        }
    }

    /**
     * Uses reflection to reach PhotoViewAttacher's private mBaseMatrix, adds the vertical shift,
     * then calls its private checkAndDisplayMatrix to apply it. Any reflection failure is printed
     * and ignored, which leaves the plain centred crop.
     */
    private void translateImage(PhotoView photoView, float translate) {
        //设置偏移量
        PhotoViewAttacher attacher = photoView.getAttacher();
        try {
            Field baseMatrixField = PhotoViewAttacher.class.getDeclaredField("mBaseMatrix");
            baseMatrixField.setAccessible(true);
            Matrix baseMatrix = (Matrix) baseMatrixField.get(attacher);
            baseMatrix.postTranslate(0, translate);

            Method checkAndDisplayMatrixMethod = PhotoViewAttacher.class.getDeclaredMethod("checkAndDisplayMatrix",
                    new Class[0]);
            checkAndDisplayMatrixMethod.setAccessible(true);
            checkAndDisplayMatrixMethod.invoke(attacher);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
