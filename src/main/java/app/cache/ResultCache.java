package app.cache;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The item that an action of a page last selected (ActionClickListener): its category, subcategory, brand, model,
 * product code, price text and extra information, with the value that the action hands on, kept per page.
 */
public final class ResultCache {
    public static final ResultCache instance = new ResultCache();

    public static final class Item {
        public final String category, subcategory, brand, model, productCode, price, extra, value;

        Item(String category, String subcategory, String brand, String model, String productCode, String price,
             String extra, String value) {
            this.category = category;
            this.subcategory = subcategory;
            this.brand = brand;
            this.model = model;
            this.productCode = productCode;
            this.price = price;
            this.extra = extra;
            this.value = value;
        }
    }

    private final Map<Object, Item> items = new WeakHashMap<>();

    public synchronized void store(Object page, String category, String subcategory, String brand, String model,
                                   String productCode, String price, String extra, String value) {
        items.put(page, new Item(category, subcategory, brand, model, productCode, price, extra, value));
    }
}
