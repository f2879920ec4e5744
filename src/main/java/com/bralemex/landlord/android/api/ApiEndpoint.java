package com.bralemex.landlord.android.api;

/**
 * API网址
 */
public class ApiEndpoint {

    private ApiEndpoint() {
    }

    public static ApiEndpoint getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static ApiEndpoint instance = new ApiEndpoint();
    }

    public String getBaseUrl() {
        return System.getProperty("landlord.api.url", "https://api.rentals.example");
    }

}
