/*
 * Declares HR data operations that take entity or form identifiers as Strings and exchange records
 * as DynamicObject values: saving change reasons and actions, reading parameters and organisation
 * or group data for an entity, integrating queued sync records, deriving child-node data from
 * legal entities and syncing duty data.
 */
package kd.hr.hbss.mservice.api;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;

/**
 * Save, integration, relLawEntity and sync methods return void, so their callers get no result
 * value back.
 */
public interface IHBSSService {

    /**
     * 保存变动原因
     */
    void saveActionType(DynamicObject actionTypeOb);

    /**
     * 保存变动 操作
     */
    void saveAction(DynamicObject actionOb);

    /**
     * 获取人力云人员业务属性
     * @param paramFid
     * @return
     */
    Map<String, Object> getHrBuCaDyByAppNumber(String paramFid);
    /**
     * 根据entityName 获取员工
     * @param entityname
     * @return
     */
    DynamicObject[] getEnableBosOrgStructureByAppNumber(String entityname);

    /**
     * 获取内部群组，获取群组最深的父群组（含），这个群组满足：1.这个群组下有子群组  2.最深的父群组
     * @param  groupEntName 实体
     * @return
     */
    List<Long> getEmpgroupByAppNumber(String groupEntName);
    /**
     * 数据集成
     * 尝试将集合中的数据进行集成
     * @param syncQueues
     */
    void integrationIData(DynamicObjectCollection syncQueues);
    /***
     * 对外接口-HBSS提供
     * @param  entityname 实体
     * @return  返回实体对应字段
     */
    Map<String, Object> getParamByEntity(String entityname);
    /***
     * 对外接口
     * 通过法人为外框实体生成适用于子节点上的数据
     * @param formId 表单id
     * @param punitId 服务单位Id
     * @param form_payslip 外框单据属性信息
     */
    void relLawEntity(String formId,String punitId, DynamicObject[] form_payslip);
    /**
     * hadm信息集同步间接人员
     * @param dutyId
     */
    void syncDuty(String dutyId);
}
