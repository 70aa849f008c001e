// Stands in for Google Analytics' com.google.android.gms.analytics.ecommerce.Product: a product in a hit.
package com.google.android.gms.analytics.ecommerce;

public class Product {
    private String id;
    private String name;
    private String brand;
    private String variant;
    private double price;

    public Product setId(String id) {
        this.id = id;
        return this;
    }

    public Product setName(String name) {
        this.name = name;
        return this;
    }

    public Product setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public Product setVariant(String variant) {
        this.variant = variant;
        return this;
    }

    public Product setPrice(double price) {
        this.price = price;
        return this;
    }

    @Override
    public String toString() {
        return "Product{id=" + id + ", name=" + name + ", brand=" + brand + ", variant=" + variant + ", price=" + price + "}";
    }
}
