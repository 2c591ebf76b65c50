/*
 * Part of the backend stand-in (see Backend): the endpoints of warehousing: stock in, stock records and bills, inventory.
 */
package backend;

final class Stock {

    private Stock() {
    }

    static void register(final Backend backend) {
    }
}
