/*
 * Part of the backend stand-in (see Backend): the endpoints of shops: the person's shop list, creating a shop, the shop's home and its data.
 */
package backend;

final class Shops {

    private Shops() {
    }

    static void register(final Backend backend) {
    }
}
