/*
 * Keeps serializable objects in a map keyed by their runtime class and reflectively read "id"
 * field. persist and merge store under that key, replacing any equal-keyed object; find and remove
 * rebuild it from a class and string id; query scans every value and count sizes its result.
 */
package wds.commons.apis;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Persistence service keeping objects in memory.
 */
public class MemoryPersistenceService implements BasePersistenceService {

    /**
     * Keys are [class, id] lists; insertion order is kept, and re-persisting an existing key keeps
     * its original position.
     */
    private final Map<List<Object>, Serializable> objects = new LinkedHashMap<>();

    private static Object read(Object object, String fieldName) {
        try {
            // getDeclaredField searches only the object's own class, not superclasses; an absent
            // field becomes IllegalArgumentException.
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public <T extends Serializable> T persist(T objectToPersist) {
        objects.put(Arrays.asList(objectToPersist.getClass(), read(objectToPersist, "id")), objectToPersist);
        return objectToPersist;
    }

    public <T extends Serializable> void remove(Class<T> objectType, String objectId) {
        objects.remove(Arrays.asList(objectType, objectId));
    }

    public <T extends Serializable> T merge(T objectToUpdate) {
        return persist(objectToUpdate);
    }

    public <T extends Serializable> T find(Class<T> objectType, String objectId) {
        return objectType.cast(objects.get(Arrays.asList(objectType, objectId)));
    }

    public <T extends Serializable> List<T> query(Class<T> objectType, QueryParams params) {
        // Exact class comparison excludes subclasses; empty params match every object of that
        // class.
        return objects.values().stream()
                .filter(object -> object.getClass() == objectType && params.entrySet().stream()
                        .allMatch(param -> Objects.equals(read(object, param.getKey()), param.getValue())))
                .map(objectType::cast).toList();
    }

    public int count(Class<? extends Serializable> objectType, QueryParams params) {
        return query(objectType, params).size();
    }
}
