/*
 * Runs the app inside a JUnit run under Robolectric, then drives it from standard input. main
 * picks one of two nested test classes, which differ in how the application starts. Plain lets
 * Robolectric create the manifest's application. BehindCheck runs on a plain Application, first
 * starting a stub backend and calling AppHost.startBehindCheck. Both hand an AppHost to commands,
 * which reads lines until end of input or quit; main then exits with the JUnit outcome.
 */
package art.i8.slhn;

import android.app.Application;

import art.i8.slhn.host.AppHost;

import backend.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * The start command (./start): runs the app under Robolectric as Android does, then reads the phone user's
 * commands from standard input. Not a unit test (no *Test suffix, so Surefire skips it).
 * <pre>
 *   ./start                  the manifest's Application, then the MAIN/LAUNCHER activity
 *   ./start --behind-check   begins behind the signing-certificate check (see AppHost.startBehindCheck)
 * </pre>
 * Commands: screen | tap ID-OR-TEXT [N] | type ID TEXT | enter ID | back | allow | deny | push LINK | wait MS
 * | shot FILE.png | restart | quit
 */
public final class StartApp {

    /**
     * Autoflush makes each printed line reach the reader at once, and UTF-8 keeps non-ASCII screen
     * text intact whatever the platform charset.
     */
    static final PrintStream OUT = new PrintStream(System.out, true, StandardCharsets.UTF_8);

    /** The manifest's Application (AppApplication, through Tinker), then the launcher activity. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-xxhdpi", shadows = {ShadowArouterClassUtils.class, ShadowRealViewAnimator.class})
    public static class Plain {
        @Test
        public void start() throws Exception {
            AppHost host = new AppHost(OUT);
            host.launch();
            commands(host, null);
        }
    }

    /** Behind the signing-certificate check: a plain Application with the real AppApplicationLike's steps. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-xxhdpi", application = Application.class, shadows = {ShadowArouterClassUtils.class, ShadowRealViewAnimator.class})
    public static class BehindCheck {
        @Test
        public void start() throws Exception {
            // The backend must exist before startBehindCheck, which points the app's hosts at its
            // base URL.
            StubServer backend = StubServer.start(0, OUT);
            AppHost.startBehindCheck(backend);
            AppHost host = new AppHost(OUT);
            host.launch();
            commands(host, backend);
        }
    }

    static void commands(AppHost host, StubServer backend) throws Exception {
        // Prints the class of the activity the launch left on top, or "-" when there is none.
        OUT.println("started " + (host.current() == null ? "-" : host.current().getClass().getName()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped, so a command script can carry
            // comments.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // Splitting into at most three parts keeps the rest of a type command, spaces
            // included, in w[2]: "type search_input a b" gives w[2] = "a b".
            String[] w = line.split("\\s+", 3);
            OUT.println("> " + line);
            // A missing argument, such as "type" on its own, throws a RuntimeException. The catch
            // below prints it, and the loop goes on to the next line.
            try {
                switch (w[0]) {
                    case "screen":
                        host.screen();
                        break;
                    case "tap":
                        // tap takes the whole rest of the line, so a key with spaces or a trailing
                        // index, such as "tap 全部 2", reaches AppHost.tap intact.
                        host.tap(line.substring(4).trim());
                        break;
                    case "type":
                        host.type(w[1], w.length > 2 ? w[2] : "");
                        break;
                    case "enter":
                        host.enter(w[1]);
                        break;
                    case "back":
                        host.back();
                        break;
                    case "allow":
                    case "deny":
                        host.answerPermissions("allow".equals(w[0]));
                        break;
                    case "push":
                        host.push(line.substring(4).trim());
                        break;
                    case "restart":
                        // Only BehindCheck passes a backend, and restart starts the new process
                        // through startBehindCheck, so Plain refuses the command.
                        if (backend == null) {
                            OUT.println("! restart runs behind the check (--behind-check)");
                        } else {
                            host.restart();
                            OUT.println("started " + (host.current() == null ? "-" : host.current().getClass().getName()));
                        }
                        break;
                    case "wait":
                        host.waitMs(Long.parseLong(w[1]));
                        break;
                    case "shot":
                        OUT.println("wrote " + host.shot(w[1]).getAbsolutePath());
                        break;
                    case "quit":
                        // Returning here lets start finish normally, so JUnit records the run as
                        // successful.
                        return;
                    default:
                        OUT.println("! commands: screen | tap ID-OR-TEXT [N] | type ID TEXT | enter ID | back | allow | deny"
                                + " | push LINK | wait MS | shot FILE | restart | quit");
                }
            } catch (RuntimeException e) {
                // Only runtime exceptions are caught here. A checked exception, such as one thrown
                // by shot, escapes commands and ends the run as a failure.
                OUT.println("! " + e);
                e.printStackTrace(OUT);
            }
        }
    }

    public static void main(String[] args) {
        boolean behind = false;
        for (String a : args) {
            // The flag selects BehindCheck wherever it appears among the arguments; any other
            // argument is ignored.
            behind |= "--behind-check".equals(a);
        }
        // Each failure carries the exception that ended start, whether it came from launching or
        // escaped from commands.
        Result r = JUnitCore.runClasses(behind ? BehindCheck.class : Plain.class);
        r.getFailures().forEach(f -> {
            OUT.println("the app stopped: " + f.getException());
            f.getException().printStackTrace(OUT);
        });
        // Robolectric leaves non-daemon threads behind: exit explicitly
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
