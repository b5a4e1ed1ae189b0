/*
 * Holds one cell of a sectioned list for the adapter library's section support: a header row with
 * a title, a footer row, or a content row. A content row carries either a generic payload t with a
 * type, or a product with its parent product. getItemType picks the row kind from the header and
 * footer flags. spanSize is the cell's span width, and it stays 0 unless a constructor or
 * setSpanSize sets it.
 */
package ai.solvovex.remotecontrol.account.data.model;

import com.dorrovo.argracesdk.product.entity.ArgParentProduct;
import com.dorrovo.argracesdk.product.entity.ArgProductInfo;

import com.chad.library.adapter.base.entity.SectionEntity;

public class AkeetaSectionEntity<T> implements SectionEntity {
    public static final int SPAN_SIZE_THR = 3;
    public static final int SPAN_SIZE_ONE = 1;
    public static final int GET_MORE_TYPE = 1; // for:get more
    private boolean isHeader;
    public String header;
    public T t;
    public int type;
    public ArgProductInfo info;
    public boolean isFooter;
    public ArgParentProduct parentProduct;
    private int spanSize;

    public AkeetaSectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public ArgProductInfo getInfo() {
        return info;
    }

    @Override
    public int getItemType() {
        // The header flag is checked before the footer flag, so a row with both set still reports
        // -99; any other non-footer row reports -100.
        if (isHeader()) {
            return -99;
        } else if (isFooter()) {
            return GET_MORE_TYPE;
        } else {
            return -100;
        }
    }


    public int getSpanSize() {
        return spanSize;
    }

    public boolean isFooter() {
        return isFooter;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public AkeetaSectionEntity(T t) {
        this.t = t;
    }

    public AkeetaSectionEntity(T t, int type) {
        this.t = t;
        this.type = type;
    }

    public AkeetaSectionEntity(boolean isHeader, String header, int spanSize) {
        this.isHeader = isHeader;
        this.header = header;
        this.spanSize = spanSize;
    }

    public AkeetaSectionEntity(T t, int type, int spanSize) {
        this.t = t;
        this.type = type;
        this.spanSize = spanSize;
    }

    /**
     * Product rows leave t and header null and isHeader false, so getItemType reports
     * GET_MORE_TYPE when isFooter is true and -100 otherwise.
     */
    public AkeetaSectionEntity(ArgProductInfo info, int type, boolean isFooter, int spanSize, ArgParentProduct parentProduct) {
        this.type = type;
        this.isFooter = isFooter;
        this.spanSize = spanSize;
        this.info = info;
        this.parentProduct = parentProduct;
    }
}
