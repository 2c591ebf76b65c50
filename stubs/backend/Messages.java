/*
 * Part of the backend stand-in (see Backend): the endpoints of system messages.
 */
package backend;

final class Messages {

    private Messages() {
    }

    static void register(final Backend backend) {
    }
}
