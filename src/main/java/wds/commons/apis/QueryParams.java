package wds.commons.apis;

import java.util.HashMap;

/**
 * Query parameters: field name to the value that entities found must have.
 */
public class QueryParams extends HashMap<String, Object> {
}
