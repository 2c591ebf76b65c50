/*
 * Part of the backend stand-in (see Backend): the endpoints of brand, place, market and location relations of a shop.
 */
package backend;

final class Relations {

    private Relations() {
    }

    static void register(final Backend backend) {
    }
}
