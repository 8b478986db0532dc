package g.channel.pay;

public class NameValuePair implements Cloneable {
	   
    private final String name;
   
    private final String value;

    /**
     * Name must not be null because pairs are sorted by it. A null value is appended as the text
     * "null".
     */
    public NameValuePair(final String name, final String value) {
        super();
        if (name == null) {
            throw new IllegalArgumentException("Name may not be null");
        }
        this.name = name;
        this.value = value;
    }

    /**
     * Returns the name.
     *
     * @return String name The name.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Returns the value.
     *
     * @return String value The value.
     */
    public String getValue() {
        return this.value;
    }
}
