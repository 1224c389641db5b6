package backend;

/**
 * Runs the stand-in server alone, to be looked at with curl: java ... backend.BackendMain [PORT]
 */
public final class BackendMain {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer.start(port, System.out);
        Thread.currentThread().join();
    }
}
