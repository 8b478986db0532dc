package g.channel.pay;

/**
 * Parameters of PayVerifyService.initVerifyComponents; nothing reads a member of it yet.
 */
public class VerifyParams {
}
