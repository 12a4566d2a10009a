// Stand-in for the platform's data service, kept in memory.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

public class BusinessDataServiceHelper {
    private static final Map<String, List<DynamicObject>> DATA = new HashMap<>();

    public static void save(String entityName, DynamicObject data) {
        DATA.computeIfAbsent(entityName, k -> new ArrayList<>()).add(data);
    }

    public static DynamicObject[] load(String entityName, String property, Object value) {
        return DATA.getOrDefault(entityName, new ArrayList<>()).stream()
                .filter(o -> property == null || Objects.equals(o.get(property), value))
                .toArray(DynamicObject[]::new);
    }
}
