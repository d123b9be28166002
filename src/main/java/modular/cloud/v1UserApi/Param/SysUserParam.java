/*
 * Holds the single filter of the user selector: the name to match.
 */
package modular.cloud.v1UserApi.Param;

/**
 * 用户查询参数
 */
public class SysUserParam {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
