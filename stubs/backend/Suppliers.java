/*
 * Part of the backend stand-in (see Backend): the endpoints of suppliers and purchase requests.
 */
package backend;

final class Suppliers {

    private Suppliers() {
    }

    static void register(final Backend backend) {
    }
}
