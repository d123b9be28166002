package modular.cloud.v1EquipLabelApi.Param;

/**
 * 设置标签查询参数; null fields are left out of the filter.
 */
public class EquipLabelParam {
    /**
     * For add, id stays null and the cloud gives it. name may be non-ASCII.
     */
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
