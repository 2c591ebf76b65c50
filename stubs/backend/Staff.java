/*
 * Part of the backend stand-in (see Backend): the endpoints of vehicles and staff.
 */
package backend;

final class Staff {

    private Staff() {
    }

    static void register(final Backend backend) {
    }
}
