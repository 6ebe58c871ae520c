/*
 * Holds one page of results of any element type, together with its paging counters and a
 * string-to-string map of extra values. All three fields are filled only through setters, so each
 * stays null until it is set. The nested Pages object carries the page size, the current page and
 * the total page count as boxed Integers, and any of these may also be null.
 */
package com.ml.milimall.entity;

import java.util.List;
import java.util.Map;

public class BasePageData<T> {

    private List<T> list;
    private Pages pages;
    /**
     * Free-form string map kept beside the list; nothing in this class reads it.
     */
    private Map<String, String> related_info;

    public List<T> getList() {
        return list;
    }

    public Pages getPages() {
        return pages;
    }

    public Map<String, String> getRelated_info() {
        return related_info;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setPages(Pages pages) {
        this.pages = pages;
    }

    public void setRelated_info(Map<String, String> related_info) {
        this.related_info = related_info;
    }

    /**
     * Prints list and pages only; related_info is left out of the text.
     */
    @Override
    public String toString() {
        return "BasePageData{" +
                "list=" + list +
                ", pages=" + pages +
                '}';
    }

    /**
     * Non-static inner class, so every Pages instance keeps a hidden reference to a BasePageData,
     * and code outside this class must create one as outer.new Pages() rather than new Pages().
     */
    public class Pages {

        /**
         * Integer rather than int, so a missing value reads back as null, and unboxing it into an
         * int throws NullPointerException.
         */
        private Integer pageSize;
        private Integer currPage;
        private Integer totalPage;

        public Integer getCurrPage() {
            return currPage;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public Integer getTotalPage() {
            return totalPage;
        }

        public void setCurrPage(Integer currPage) {
            this.currPage = currPage;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPage(Integer totalPage) {
            this.totalPage = totalPage;
        }

        @Override
        public String toString() {
            return "Pages{" +
                    "pageSize=" + pageSize +
                    ", currPage=" + currPage +
                    ", totalPage=" + totalPage +
                    '}';
        }
    }
}
