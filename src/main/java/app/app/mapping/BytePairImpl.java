/*
 * Concrete pair that encodes itself by passing its code and data to PairEncoder.encode, and copies
 * itself as a new instance built from the same two bytes.
 */
package app.mapping;

class BytePairImpl extends BytePair {
    protected static final byte[] emptyBytes2 = new byte[0];


    protected BytePairImpl(byte code, byte data) {
        super(code, data);
    }

    @Override
    protected byte[] toBytes() {
        return PairEncoder.encode(this.getCode(), this.getData());
    }

    @Override
    protected BytePair copy() {
        return new BytePairImpl(this.getCode(), this.getData());
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return this.copy();
    }
}
