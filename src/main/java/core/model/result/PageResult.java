/*
 * Holds one page of a paged answer: the page number and size that were used, the total count of
 * matching rows across all pages, and the rows of this page. For example, 3 matches read at page 2
 * of size 2 give totalRows 3 and one row.
 */
package core.model.result;

import java.util.List;

/**
 * 分页结果
 */
public class PageResult<T> {
    private Integer pageNo;
    private Integer pageSize;
    private Integer totalRows;
    private List<T> rows;

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
