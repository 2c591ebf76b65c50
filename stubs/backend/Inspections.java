/*
 * Part of the backend stand-in (see Backend): the endpoints of inspection records.
 */
package backend;

final class Inspections {

    private Inspections() {
    }

    static void register(final Backend backend) {
    }
}
