package wds.commons.apis;

import java.io.Serializable;
import java.util.List;

/**
 * Base persistence service.
 */
public interface BasePersistenceService {

    /**
     * Persists object.
     * 
     * @param objectToPersist
     * @return persisted object
     */
	<T extends Serializable> T persist(T objectToPersist);
    
    /**
     * Remove object.
     * 
     * @param objectType
     * @param objectId
     */
    <T extends Serializable> void remove(Class<T> objectType, String objectId);
    
    /**
     * Merges persisted object state with given object.
     * All changes will be persisted.
     *
     * @param objectToUpdate object to merge with persisted one
     * @return state of this object
     */
    public <T extends Serializable> T merge(T objectToUpdate);
    
    /**
     * Retrieves persisted object by id.
     * 
     * @param objectType
     * @param objectId
     * @return persisted object
     */
    public <T extends Serializable> T find(Class<T> objectType, String objectId);
    
    /**
     * Finds entities.
     * 
     * @param objectType
     * @param params
     * @return list of entities
     */
    <T extends Serializable> List<T> query(Class<T> objectType, QueryParams params);
    
    /**
     * Counts entities.
     * 
     * @param objectType
     * @param params
     * @return number of entities
     */
    int count(Class<? extends Serializable> objectType, QueryParams params);
}
