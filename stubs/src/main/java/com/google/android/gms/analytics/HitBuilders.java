// Stands in for Google Analytics' com.google.android.gms.analytics.HitBuilders: builds the fields of a hit.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {
    static class HitBuilder<T extends HitBuilder<T>> {
        /**
         * Values are stored under plain names such as "hitType", "category" and "product1", unlike
         * the real builders, which use Measurement Protocol keys such as "&t" and "&ec" and split
         * a product into its fields.
         */
        final Map<String, String> fields = new LinkedHashMap<>();

        HitBuilder(String type) {
            fields.put("hitType", type);
        }

        @SuppressWarnings("unchecked")
        T set(String key, Object value) {
            fields.put(key, String.valueOf(value));
            return (T) this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(fields);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        private int products;
        private int impressions;

        public ScreenViewBuilder() {
            super("screenview");
        }

        public ScreenViewBuilder addProduct(Product product) {
            return set("product" + ++products, product);
        }

        public ScreenViewBuilder addImpression(Product product, String impressionList) {
            return set("impression" + ++impressions, impressionList + ": " + product);
        }

        public ScreenViewBuilder setProductAction(ProductAction action) {
            return set("productAction", action);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            super("event");
        }

        public EventBuilder setCategory(String category) {
            return set("category", category);
        }

        public EventBuilder setAction(String action) {
            return set("action", action);
        }
    }

    public static class SocialBuilder extends HitBuilder<SocialBuilder> {
        public SocialBuilder() {
            super("social");
        }

        public SocialBuilder setNetwork(String network) {
            return set("network", network);
        }

        public SocialBuilder setAction(String action) {
            return set("action", action);
        }

        public SocialBuilder setTarget(String target) {
            return set("target", target);
        }
    }
}
