/*
 * Empty interface that the service interfaces here extend, so they share one common type.
 */
package g.channel.pay;

public interface BaseService {
}
