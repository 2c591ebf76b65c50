/*
 * Part of the backend stand-in (see Backend): the endpoints of personal data, settings, account cancellation and real-name authentication.
 */
package backend;

final class Persons {

    private Persons() {
    }

    static void register(final Backend backend) {
    }
}
