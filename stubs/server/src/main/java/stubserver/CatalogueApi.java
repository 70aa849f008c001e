package stubserver;

class CatalogueApi {
    static void register(StubServer s) {
    }
}
