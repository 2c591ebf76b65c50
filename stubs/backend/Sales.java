/*
 * Part of the backend stand-in (see Backend): the endpoints of sales, sale records and sale orders.
 */
package backend;

final class Sales {

    private Sales() {
    }

    static void register(final Backend backend) {
    }
}
