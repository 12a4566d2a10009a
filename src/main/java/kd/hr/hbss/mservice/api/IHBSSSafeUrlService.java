/*
 * Declares URL shortening and resolution operations for an HR service: a long URL plus a system
 * identifier and an optional access expiry is turned into a short URL, and a short URL code is
 * resolved back to its long URL. Every single-link call returns a SafeUrlDTO, and the batch call
 * takes a Set, so duplicate long URLs are submitted once.
 */
package kd.hr.hbss.mservice.api;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import kd.bos.ext.hr.web.dto.SafeUrlDTO;

/**
 * The config-driven methods take the expiry as a String while longToShort and longToShortByArg
 * take a Date, so callers must pick the variant matching the form they hold.
 */
public interface IHBSSSafeUrlService {
    
    /**
     * 长链接转短链接
     * 传入：
     *      long_url: 链接地址
     *      urlAccessExpireDatetime：访问失效时间
     *      system: 系统标识
     * */
    SafeUrlDTO longToShortByConfig(String long_url,String urlAccessExpireDatetime,String system);

    /**
     * longUrls：待分享的链接
     * system：系统标识
     */
    Map<String, SafeUrlDTO> batchLongToShortByConfig(Set<String> longUrls, String urlAccessExpireDatetime, String system);
    /**
     * 长链接转短链接
     * 传入： longUrl: 链接地址 
     * */
    SafeUrlDTO longToShort(String longUrl, Date urlAccessExpireDatetime, String system);
    
    /**
     *通过配置项进行长短链接转换 
     *统一传入配置时，由配置项来管理对应的业务场景 
     * @param appid
     * @param longUrl
     * @param system 
     * @param urlParam key-value的形式，内容为模板中的地址参数命名-实际值；例如Map<"realName","张三">
     * @return
     */
    SafeUrlDTO longToShortByConfigByArg(String appid, String longUrl,String system, Map<String, Object> urlParam);

    /**
     *传入长链接实现长短链接转换，并传递额外参数
     * @param longUrl
     * @param urlAccessExpireDatetime
     * @param system
     * @param urlParam key-value的形式，内容为模板中的地址参数命名-实际值；例如Map<"realName","张三">
     * @return
     */
    SafeUrlDTO longToShortByArg(String longUrl, Date urlAccessExpireDatetime, String system, Map<String, Object> urlParam);

    /**
    *@desc:根据短链接码获取长链接
    */
    SafeUrlDTO getLongUrlDetail(String shorturlcode);
    /**
    *@desc:短链接码获取长链接
    */
    SafeUrlDTO shortToLong(String shorturlcode);
}
