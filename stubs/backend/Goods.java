/*
 * Part of the backend stand-in (see Backend): the endpoints of commodities, their classification, certificates and test reports.
 */
package backend;

final class Goods {

    private Goods() {
    }

    static void register(final Backend backend) {
    }
}
