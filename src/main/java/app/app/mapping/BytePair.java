/*
 * Abstract holder of a fixed code byte and a changeable data byte. Subclasses define how the pair
 * encodes to bytes and how it copies, and clone returns whatever copy produces.
 */
package app.mapping;

abstract class BytePair {
    protected static final byte[] emptyBytes = new byte[] {};
    private byte code;
    private byte data;

    protected BytePair(byte code, byte data) {
        this.code = code;
        this.data = data;
    }

    protected abstract byte[] toBytes();

    protected byte getCode() {
        return this.code;
    }

    protected byte getData() {
        return this.data;
    }

    protected abstract BytePair copy();

    protected void setData(byte data) {
        this.data = data;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return this.copy();
    }
}
