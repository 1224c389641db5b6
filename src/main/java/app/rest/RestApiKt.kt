package app.rest

/**
 * The Retrofit service for [service] on [baseUrl], from the per-URL cache of [RestApiClient].
 */
fun <T> getOpenRestApiEncrypt(baseUrl: String?, service: Class<T>): T =
    RestApiClient.createApi(baseUrl, service)
