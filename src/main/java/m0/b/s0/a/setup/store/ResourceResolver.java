/*
 * Runs a JSON path query on a JSON string through the held JsonQuery, returning null only when a
 * RenderException is thrown.
 */
package m0.b.s0.a.setup.store;

import m0.b.s0.a.q1.jsonpath.JsonQuery;

public class ResourceResolver {

    public JsonQuery repository;

    public ResourceResolver(JsonQuery repository) {
        this.repository = repository;
    }

    public String resolve(String jsonString, String jsonPath) {
        try {
            return repository.query(jsonString, jsonPath);
        } catch (RenderException e) {
            return null;
        }
    }

}
