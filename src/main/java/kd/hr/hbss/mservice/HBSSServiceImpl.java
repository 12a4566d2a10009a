/*
 * Implements three HR service interfaces on top of the platform data service. The methods save
 * records, look records up by one property, walk group trees and issue expiring short links. Most
 * lookups go through loadOne, which returns an empty record when nothing matches, so missing data
 * comes back as null field values rather than as exceptions. Each short-link entry point fills
 * placeholders or works out an expiry, then calls longToShort, which stores a record in
 * hbss_safeurl. shortToLong and getLongUrlDetail read that record back by code, and only
 * shortToLong applies the expiry.
 */
package kd.hr.hbss.mservice;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.ext.hr.web.dto.SafeUrlDTO;
import kd.bos.license.LicenseServiceHelper;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.hr.hbss.mservice.api.IHBSSAppBussService;
import kd.hr.hbss.mservice.api.IHBSSSafeUrlService;
import kd.hr.hbss.mservice.api.IHBSSService;

/**
 * Has no fields, so every call works only through the static data service.
 */
public class HBSSServiceImpl implements IHBSSService, IHBSSSafeUrlService, IHBSSAppBussService {

    public void saveActionType(DynamicObject actionTypeOb) {
        BusinessDataServiceHelper.save("hbss_actiontype", actionTypeOb);
    }

    public void saveAction(DynamicObject actionOb) {
        BusinessDataServiceHelper.save("hbss_action", actionOb);
    }

    /**
     * Gives the first hbss_hrbuca record whose appnumber equals the argument, or an empty record.
     */
    public Map<String, Object> getHrBuCaDyByAppNumber(String paramFid) {
        return loadOne("hbss_hrbuca", "appnumber", paramFid);
    }

    /**
     * Despite its name, the parameter is the entity to load, filtered to records whose enable
     * field is "1".
     */
    public DynamicObject[] getEnableBosOrgStructureByAppNumber(String entityname) {
        return BusinessDataServiceHelper.load(entityname, "enable", "1");
    }

    /**
     * Keeps groups that have at least one child where none of those children has children of its
     * own. For a tree A→B→C, only B qualifies. It runs one load per group and one more per child.
     */
    public List<Long> getEmpgroupByAppNumber(String groupEntName) {
        List<Long> result = new ArrayList<>();
        for (DynamicObject group : BusinessDataServiceHelper.load(groupEntName, null, null)) {
            DynamicObject[] children = BusinessDataServiceHelper.load(groupEntName, "parent", group.get("id"));
            if (children.length > 0 && Arrays.stream(children).allMatch(child -> BusinessDataServiceHelper.load(groupEntName, "parent", child.get("id")).length == 0)) {
                result.add((Long) group.get("id"));
            }
        }
        return result;
    }

    /**
     * Each queue entry names its target entity and carries the record to save under it.
     */
    public void integrationIData(DynamicObjectCollection syncQueues) {
        for (DynamicObject syncQueue : syncQueues) {
            BusinessDataServiceHelper.save((String) syncQueue.get("entity"), (DynamicObject) syncQueue.get("data"));
            // The status is set on the queue record in memory; this method does not save the
            // queue.
            syncQueue.put("status", "1");
        }
    }

    public Map<String, Object> getParamByEntity(String entityname) {
        return loadOne("hbss_entityparam", "entityname", entityname);
    }

    /**
     * Saves one clone per pair of matching law entity and payslip, so 2 law entities and 3
     * payslips give 6 saves.
     */
    public void relLawEntity(String formId, String punitId, DynamicObject[] form_payslip) {
        for (DynamicObject lawEntity : BusinessDataServiceHelper.load("hbss_lawentity", "punit", punitId)) {
            for (DynamicObject payslip : form_payslip) {
                DynamicObject copy = (DynamicObject) payslip.clone();
                copy.put("lawentity", lawEntity.get("id"));
                BusinessDataServiceHelper.save(formId, copy);
            }
        }
    }

    public void syncDuty(String dutyId) {
        // If the duty is missing, the value is null, and that null is still copied onto every
        // matching duty person.
        Object indirect = loadOne("hbss_duty", "id", dutyId).get("indirect");
        for (DynamicObject dutyPerson : BusinessDataServiceHelper.load("hadm_dutyperson", "duty", dutyId)) {
            dutyPerson.put("indirect", indirect);
        }
    }

    public Map<String, String> getBustypeByAppId(List<String> appIds) {
        Map<String, String> result = new HashMap<>();
        for (String appId : appIds) {
            // Uses one load per id. A missing app maps to null, and duplicate ids collapse into
            // one key.
            result.put(appId, (String) loadOne("hbss_appbuss", "appid", appId).get("bustype"));
        }
        return result;
    }

    public boolean isHRTenant() {
        return LicenseServiceHelper.checkLicense("hr");
    }

    public SafeUrlDTO longToShortByConfig(String long_url, String urlAccessExpireDatetime, String system) {
        // Timestamp.valueOf needs "yyyy-mm-dd hh:mm:ss" and throws IllegalArgumentException
        // otherwise. A null expiry means the link never expires.
        return longToShort(long_url, urlAccessExpireDatetime == null ? null : Timestamp.valueOf(urlAccessExpireDatetime), system);
    }

    public Map<String, SafeUrlDTO> batchLongToShortByConfig(Set<String> longUrls, String urlAccessExpireDatetime, String system) {
        Map<String, SafeUrlDTO> result = new HashMap<>();
        for (String longUrl : longUrls) {
            // Each URL gets its own code, but all share one expiry.
            result.put(longUrl, longToShortByConfig(longUrl, urlAccessExpireDatetime, system));
        }
        return result;
    }

    public SafeUrlDTO longToShort(String longUrl, Date urlAccessExpireDatetime, String system) {
        // The first eight characters of a random UUID string are its first group of eight hex
        // digits.
        String code = UUID.randomUUID().toString().substring(0, 8);
        DynamicObject safeUrl = new DynamicObject();
        safeUrl.put("code", code);
        safeUrl.put("longurl", longUrl);
        safeUrl.put("expire", urlAccessExpireDatetime);
        safeUrl.put("system", system);
        BusinessDataServiceHelper.save("hbss_safeurl", safeUrl);
        return new SafeUrlDTO(code, longUrl);
    }

    public SafeUrlDTO longToShortByConfigByArg(String appid, String longUrl, String system, Map<String, Object> urlParam) {
        Integer hours = (Integer) loadOne("hbss_safeurlconfig", "appid", appid).get("expirehours");
        // The L suffix makes the product a long, so a large hours value cannot overflow int. For
        // example, 24 hours adds 86,400,000 ms to the current time. A missing config or a missing
        // expirehours gives null, meaning no expiry.
        Date expire = hours == null ? null : new Date(System.currentTimeMillis() + hours * 3600000L);
        return longToShortByArg(longUrl, expire, system, urlParam);
    }

    public SafeUrlDTO longToShortByArg(String longUrl, Date urlAccessExpireDatetime, String system, Map<String, Object> urlParam) {
        for (Map.Entry<String, Object> param : urlParam.entrySet()) {
            longUrl = longUrl.replace("{" + param.getKey() + "}", String.valueOf(param.getValue()));
        }
        return longToShort(longUrl, urlAccessExpireDatetime, system);
    }

    public SafeUrlDTO getLongUrlDetail(String shorturlcode) {
        // Ignores expiry, so an expired link still shows its URL here.
        return new SafeUrlDTO(shorturlcode, (String) loadOne("hbss_safeurl", "code", shorturlcode).get("longurl"));
    }

    public SafeUrlDTO shortToLong(String shorturlcode) {
        DynamicObject safeUrl = loadOne("hbss_safeurl", "code", shorturlcode);
        Date expire = (Date) safeUrl.get("expire");
        // A link whose expiry has passed resolves to a null URL. An unknown code also gives null,
        // because the empty record has no longurl.
        return new SafeUrlDTO(shorturlcode, expire != null && expire.before(new Date()) ? null : (String) safeUrl.get("longurl"));
    }

    private DynamicObject loadOne(String entityName, String property, Object value) {
        DynamicObject[] objects = BusinessDataServiceHelper.load(entityName, property, value);
        // Which record counts as first depends on the order the data service returns.
        return objects.length > 0 ? objects[0] : new DynamicObject();
    }
}
