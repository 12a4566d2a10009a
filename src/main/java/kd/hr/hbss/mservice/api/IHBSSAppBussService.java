package kd.hr.hbss.mservice.api;

import java.util.List;
import java.util.Map;

/**
 * desc: 业务场景、业务应用 service类
 */

public interface IHBSSAppBussService {

    /**
     * 通过业务应用查找业务场景
     * @param appIds 业务应用id集合
     * @return Map<appid,业务场景>
     */
    Map<String, String> getBustypeByAppId(List<String> appIds);


    /**
     * 当前是否是hr租户（商业版）
     */
    boolean isHRTenant();

}
