/*
 * Builds a static lookup from each listed DeviceController.SymbolKey to a byte array, once, when
 * the class is first initialized. Forty keys are registered: the letters A to Z and fourteen named
 * symbols, such as currency signs, space and dot. Each entry gets its own newly allocated array,
 * and every array shown is empty.
 */
package app.mapping;

import java.util.Hashtable;

class SymbolTable {
    /**
     * Hashtable is synchronized and rejects null keys and values, and a key not put below returns
     * null from get. Lookups return the stored array itself, so writing into it changes what later
     * lookups see.
     */
    protected static final Hashtable<DeviceController.SymbolKey, byte[]> symbolTable = new Hashtable<>();
    static {
        // One put per key. Putting the same key again would replace the earlier array rather than
        // add a second entry.
        symbolTable.put(DeviceController.SymbolKey.A, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.B, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.C, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.D, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.E, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.F, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.G, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.H, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.I, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.J, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.K, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.L, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.M, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.N, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.O, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.P, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.Q, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.R, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.S, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.T, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.U, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.V, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.W, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.X, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.Y, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.Z, new byte[] {});
        // The non-letter keys follow, including two separate riyal entries and one combined
        // slash-and-dot key.
        symbolTable.put(DeviceController.SymbolKey.RUPEE, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.YEN, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.POUND, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.EURO, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.WON, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.DIRHAM, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.RIYAL, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.RIYAL_2, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.DOLLAR, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.SPACE, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.SLASH_AND_DOT, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.DOT, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.YUAN, new byte[] {});
        symbolTable.put(DeviceController.SymbolKey.NEW_SHEKEL, new byte[] {});
    }
}
