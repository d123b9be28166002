/*
 * Carries the page number and page size for a paged request; both stay null until set, and nothing
 * here fills in a default.
 */
package core.model.param;

/**
 * 分页参数
 */
public class PageParam {
    private Integer pageNo;
    private Integer pageSize;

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
}
