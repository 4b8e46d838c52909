/*
 * A growable, synchronized list that stores elements in an Object array sized to a multiple of 10,
 * copying into a larger array when an add needs more room. Index checks build their out-of-bounds
 * message through a chain of reflective calls; class and method names come from decryptString over
 * the encodedStrings table, and text pieces come from decode over int blocks and the key table.
 * The static counters state and rotation are advanced modulo 128 by most methods and shared by
 * every instance. A negative capacity goes through the same reflective chain and ends in an
 * IllegalArgumentException.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewConfiguration;

public class ObjectBuffer<E> {
    /**
     * Static step counters kept in 0..127 by % 128; several methods choose a branch by their
     * parity, and because they are static, all instances and threads share them.
     */
    private static int state = 1;
    /**
     * Eighteen round keys for decode: entries 0..15 are used one per round and entries 16 and 17
     * in the final mix.
     */
    private static int[] keyTable;
    /**
     * Byte table read by decryptString: one byte seeds the first output byte and later bytes
     * supply the step between output bytes, so indices into it pick the produced names.
     */
    private static byte[] encodedStrings;
    private static int shift;
    private static int rotation;
    /**
     * Count of filled slots; slots from size up to elements.length are outside the list.
     */
    private int size;
    private Object[] elements;

    static {
        // Must run before any decode call, because decode clones keyTable.
        initKeyTable();
        encodedStrings = new byte[]{104, 63, 65, -20, -11, 19, -23, -53, 60, -13, 11, -9, -59, 35, 31, -4, -11, 3, -9,
                -11, 19, -23, -53, 60, -13, 11, -9, -59, 35, 31, -4, -11, 3, -9, -39, 49, -14, 1, -10, -1, 11, -7, -30,
                31, -4, -11, 3, -9, 13, -2, -13, 7, -12};
        shift = 13;
        // With state starting at 1, next is 58 and rotation starts at 58; 58 is even, so the
        // initializer completes.
        int next = state + 57;
        rotation = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public ObjectBuffer() {
        // Default capacity 10, which roundUpCapacity leaves at 10.
        this(10);
    }

    public ObjectBuffer(int capacity) {
        // Requests of 0 through 10 give 10 slots, 15 gives 20, and a negative value throws
        // IllegalArgumentException.
        elements = new Object[roundUpCapacity(capacity)];
    }

    /**
     * Grows only when minCapacity exceeds the current array length. For example, length 10 and
     * minCapacity 11 round up to 20, and resize copies the 10 existing slots.
     */
    private void ensureCapacity(int minCapacity) {
        int counter = rotation;
        int next = counter + 17;
        state = next % 128;
        if (next % 2 == 0) {
            if (minCapacity << elements.length <= 0) {
                return;
            }
        } else if (minCapacity - elements.length <= 0) {
            return;
        }
        counter += 19;
        state = counter % 128;
        int parity = counter % 2;
        int newCapacity = roundUpCapacity(minCapacity);
        if (parity == 0) {
            resize(newCapacity, elements.length);
            int unused = 2 / 0;
        } else {
            resize(newCapacity, elements.length);
        }
    }

    /**
     * Only the upper bound is checked; a negative index passes and reaches the array access in
     * getAt.
     */
    private void checkIndex(int index) {
        int next = rotation + 11;
        int counter = next % 128;
        state = counter;
        if (next % 2 == 0) {
            throw null;
        }
        if (index >= size) {
            // buildMessage includes both the bad index and the current size in the message.
            throw new IndexOutOfBoundsException(buildMessage(index));
        }
        counter += 11;
        rotation = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    public synchronized boolean isEmpty() {
        int counter = (rotation + 47) % 128;
        state = counter;
        boolean empty;
        if (size == 0) {
            counter += 97;
            state = ((rotation = counter % 128) + 119) % 128;
            empty = true;
        } else {
            empty = false;
        }
        return empty;
    }

    public synchronized boolean add(E element) {
        int next = state + 73;
        rotation = next % 128;
        int parity = next % 2;
        boolean added = true;
        if (parity != 0) {
            ensureCapacity(this.size >>> 1);
            Object[] elements = this.elements;
            int size = this.size;
            this.size = size % 0;
            elements[size] = element;
            added = false;
        } else {
            // Reserve room for one more element, then store at the old size and post-increment so
            // size keeps counting filled slots.
            ensureCapacity(this.size + 1);
            this.elements[this.size++] = element;
        }
        state = (rotation + 39) % 128;
        return added;
    }

    public synchronized void clear() {
        rotation = (state + 115) % 128;
        int index = 0;
        // Clears only the filled slots, dropping the references the array held; the array keeps
        // its capacity.
        while (index < size) {
            int counter = rotation;
            int next = counter + 55;
            state = next % 128;
            if (next % 2 == 0) {
                elements[index] = null;
                index += 125;
            } else {
                elements[index] = null;
                index++;
            }
            counter += 41;
            state = counter % 128;
        }
        // Reset after the loop, which uses size as its bound.
        size = 0;
    }

    public synchronized E get(int index) {
        rotation = (state + 21) % 128;
        // Validate before reading so that an index at or past size throws instead of returning an
        // empty slot.
        checkIndex(index);
        E element = getAt(index);
        int next = rotation + 41;
        state = next % 128;
        if (next % 2 == 0) {
            try {
                int unused = 38 / 0;
                return element;
            } catch (Throwable e) {
                throw e;
            }
        }
        return element;
    }

    public synchronized E[] toArray(E[] target) {
        // A null target returns null instead of throwing.
        if (target == null) {
            rotation = ((state = (rotation + 91) % 128) + 5) % 128;
            return null;
        }
        // The caller's array must match size exactly; a larger or smaller array gets an
        // IllegalArgumentException with no message.
        if (target.length != size) {
            throw new IllegalArgumentException();
        }
        // Copies straight into the caller's array, which is then returned.
        copyElements(elements, 0, target, 0, target.length);
        return target;
    }

    public synchronized int size() {
        int counter = state;
        int size = this.size;
        int next = counter + 37;
        rotation = next % 128;
        if (next % 2 == 0) {
            return size;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Block-decodes pairs of ints with the key table and returns the first `length` chars.
    private static String decode(int[] encoded, int length) {
        // The cursor and both 32-bit halves live in static fields of ShuffleTables, so the shared
        // lock keeps concurrent decodes from overwriting each other's state.
        synchronized (ShuffleTables.lock) {
            char[] block = new char[4];
            // Each pair of ints yields four chars, so 10 ints give 20 chars, of which the first
            // length chars are returned.
            char[] output = new char[encoded.length << 1];
            // Works on a clone because swapHalves changes the key array before and after each
            // block; keyTable itself stays untouched.
            int[] key = keyTable.clone();
            ShuffleTables.scratchA = 0;
            while (true) {
                int position = ShuffleTables.scratchA;
                if (position >= encoded.length) {
                    return new String(output, 0, length);
                }
                int word = encoded[position];
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                char c2 = block[2] = (char) (encoded[position + 1] >> 16);
                char c3 = block[3] = (char) encoded[position + 1];
                ShuffleTables.tableIndex = (c0 << 16) + c1;
                ShuffleTables.scratchB = (c2 << 16) + c3;
                ShuffleTables.swapHalves(key);
                // Sixteen rounds, each XORing the left half with the next key, passing it through
                // tableTransform into the right half, then swapping halves.
                for (int round = 0; round < 16; round++) {
                    ShuffleTables.scratchB = ShuffleTables.tableTransform(ShuffleTables.tableIndex ^= key[round])
                            ^ ShuffleTables.scratchB;
                    int left = ShuffleTables.tableIndex;
                    ShuffleTables.tableIndex = ShuffleTables.scratchB;
                    ShuffleTables.scratchB = left;
                }
                // Undo the last round's swap, then mix in keys 16 and 17 before splitting the
                // halves back into four chars.
                int left = ShuffleTables.tableIndex;
                ShuffleTables.tableIndex = ShuffleTables.scratchB;
                ShuffleTables.scratchB = left;
                ShuffleTables.scratchB = left ^ key[16];
                ShuffleTables.tableIndex ^= key[17];
                int leftResult = ShuffleTables.tableIndex;
                block[0] = (char) (leftResult >>> 16);
                block[1] = (char) leftResult;
                int rightResult = ShuffleTables.scratchB;
                block[2] = (char) (rightResult >>> 16);
                block[3] = (char) rightResult;
                ShuffleTables.swapHalves(key);
                int outPosition = ShuffleTables.scratchA;
                output[outPosition << 1] = block[0];
                output[(outPosition << 1) + 1] = block[1];
                output[(outPosition << 1) + 2] = block[2];
                output[(outPosition << 1) + 3] = block[3];
                // Advance by one int pair; the loop ends when the cursor reaches encoded.length.
                ShuffleTables.scratchA = outPosition + 2;
            }
        }
    }

    /**
     * Public and unchecked: reads the raw slot without comparing against size.
     */
    public E getAt(int index) {
        int next = state + 5;
        rotation = next % 128;
        if (next % 2 != 0) {
            Object element = elements[index];
            throw null;
        }
        return (E) elements[index];
    }

    private void copyElements(Object source, int sourcePos, Object target, int targetPos, int count) {
        int next = rotation + 55;
        state = next % 128;
        Object[] from = (Object[]) source;
        Object[] to = (Object[]) target;
        // Element-by-element copy; both arrays must be Object[] and large enough for count entries
        // from their offsets.
        for (int i = 0; i < count; i++) {
            state = (rotation + 25) % 128;
            to[targetPos + i] = from[sourcePos + i];
        }
    }

    // Key table used by decode().
    public static void initKeyTable() {
        keyTable = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    /**
     * Replaces elements with a new array of newCapacity holding the first count entries; the
     * caller passes the old length so all stored slots move.
     */
    private void resize(int newCapacity, int count) {
        int next = state + 63;
        rotation = next % 128;
        if (next % 2 != 0) {
            Object[] grown = new Object[newCapacity];
            copyElements(elements, 0, grown, 1, count);
            elements = grown;
            return;
        }
        // Copy to the same positions so existing indices still refer to the same elements.
        Object[] grown = new Object[newCapacity];
        copyElements(elements, 0, grown, 0, count);
        elements = grown;
    }

    // Rounds up to a multiple of 10 (minimum 10); negative values are rejected.
    private int roundUpCapacity(int requested) {
        try {
            if (requested >= 0) {
                int capacity;
                // Steps up by 10 from 10. For example, 25 goes through 10, 20 and 30 and returns
                // 30, while 0 returns 10.
                for (capacity = 10; capacity < requested; capacity += 10) {
                }
                return capacity;
            }
            Object instance;
            try {
                byte[] data = encodedStrings;
                // Instantiates the class whose name decryptString produces, through its
                // no-argument constructor.
                instance = Class.forName(decryptString((byte) -data[36], (byte) -data[38], (byte) (data[37] - 1)))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                // Reflective calls wrap exceptions thrown by the target; rethrowing the cause
                // surfaces the original exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String text = decode(new int[]{1697826842, 686283269, 1769684709, -2058087992, -414715926, 1764637327,
                    -35522045, -1159562545, -1005274813, 766752431}, Gravity.getAbsoluteGravity(0, 0) + 18).intern();
            byte methodOffset;
            Object firstResult;
            try {
                Object[] arguments = {text};
                byte[] data = encodedStrings;
                Class<?> type = Class.forName(decryptString((byte) -data[36], (byte) -data[38], (byte) (data[37] - 1)));
                methodOffset = (byte) 43;
                byte seed = encodedStrings[5];
                // The same offset and seed are reused below, so every call in the chain resolves
                // the same method name, with different parameter types.
                String methodName = decryptString(methodOffset, seed, (byte) (seed - 2));
                Class[] parameterTypes = new Class[1];
                byte[] table = encodedStrings;
                parameterTypes[0] = Class.forName(decryptString(table[39], (byte) -table[38], table[51]));
                // First call passes the decoded text, looking up the method by the class that
                // decryptString names for its parameter.
                firstResult = type.getMethod(methodName, parameterTypes).invoke(instance, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object secondResult;
            try {
                Object[] arguments = {requested};
                byte[] data = encodedStrings;
                Class<?> type = Class.forName(decryptString((byte) -data[36], (byte) -data[38], (byte) (data[37] - 1)));
                byte seed = encodedStrings[5];
                // Second call passes the rejected capacity to the same-named method with an int
                // parameter, on the first call's result.
                secondResult = type.getMethod(decryptString(methodOffset, seed, (byte) (seed - 2)), int.class)
                        .invoke(firstResult, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String message;
            try {
                byte[] data = encodedStrings;
                Class<?> type = Class.forName(decryptString((byte) -data[36], (byte) -data[38], (byte) (data[37] - 1)));
                byte[] table = encodedStrings;
                byte offset = (byte) (table[13] + 1);
                byte seed = (byte) (table[37] - 1);
                // A no-argument method on the second result supplies the String used as the
                // exception message.
                message = (String) type.getMethod(decryptString(offset, seed, (byte) (seed | 0xf)), null)
                        .invoke(secondResult, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            throw new IllegalArgumentException(message);
        } catch (Throwable thrown) {
            // Rethrows whatever the chain threw, checked or not, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds 23 - lengthSkew bytes: the first is 116 - seed, and each next byte adds
     * encodedStrings[position] + 2, with position starting at offset + 5. For example, lengthSkew
     * 20 gives 3 bytes and last is 2.
     */
    private static String decryptString(int offset, short seed, int lengthSkew) {
        int counter = (rotation + 91) % 128;
        state = counter;
        int value = 116 - seed;
        byte[] data = encodedStrings;
        int position = offset + 4;
        byte[] output = new byte[23 - lengthSkew];
        int last = 22 - lengthSkew;
        int index;
        if (data == null) {
            counter += 5;
            rotation = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            value = value + position + 2;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            output[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into a
                // char whose high byte is zero.
                return new String(output, 0);
            }
            index++;
            value = value + data[position] + 2;
        }
    }

    /**
     * Runs the same reflective chain as roundUpCapacity with four values in turn: decoded prefix
     * text, the index, decoded middle text and the current size. A final no-argument call returns
     * the message String.
     */
    private String buildMessage(int index) {
        try {
            Object instance;
            try {
                byte[] data = encodedStrings;
                instance = Class.forName(decryptString((byte) -data[36], (byte) -data[38], (byte) (data[37] - 1)))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] prefix = {744410162, 273448760, 1179289316, -729341134};
            long uptimeMillis = SystemClock.uptimeMillis();
            // Four ints give 8 chars; the length is the sign of uptimeMillis plus 6, which is 7
            // while uptime is positive.
            String prefixText = decode(prefix, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6).intern();
            state = (rotation + 61) % 128;
            byte methodOffset;
            Object firstResult;
            try {
                Object[] arguments = {prefixText};
                byte[] data = encodedStrings;
                Class<?> type = Class.forName(decryptString((byte) -data[36], (byte) -data[38], (byte) (data[37] - 1)));
                methodOffset = (byte) 43;
                byte seed = encodedStrings[5];
                String methodName = decryptString(methodOffset, seed, (byte) (seed - 2));
                Class[] parameterTypes = new Class[1];
                byte[] table = encodedStrings;
                parameterTypes[0] = Class.forName(decryptString(table[39], (byte) -table[38], table[51]));
                firstResult = type.getMethod(methodName, parameterTypes).invoke(instance, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Class intType;
            Object secondResult;
            try {
                Object[] arguments = {index};
                byte[] data = encodedStrings;
                Class<?> type = Class.forName(decryptString((byte) -data[36], (byte) -data[38], (byte) (data[37] - 1)));
                byte seed = encodedStrings[5];
                String methodName = decryptString(methodOffset, seed, (byte) (seed - 2));
                Class[] parameterTypes = new Class[1];
                // Keeps int.class in intType so the fourth lookup reuses it.
                intType = parameterTypes[0] = int.class;
                secondResult = type.getMethod(methodName, parameterTypes).invoke(firstResult, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String middleText = decode(new int[]{-147458338, 254038094, -361674925, 2039059631},
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 8).intern();
            rotation = (state + 63) % 128;
            Object thirdResult;
            try {
                Object[] arguments = {middleText};
                byte[] data = encodedStrings;
                Class<?> type = Class.forName(decryptString((byte) -data[36], (byte) -data[38], (byte) (data[37] - 1)));
                byte seed = encodedStrings[5];
                String methodName = decryptString(methodOffset, seed, (byte) (seed - 2));
                Class[] parameterTypes = new Class[1];
                byte[] table = encodedStrings;
                parameterTypes[0] = Class.forName(decryptString(table[39], (byte) -table[38], table[51]));
                thirdResult = type.getMethod(methodName, parameterTypes).invoke(secondResult, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reads size at this point; it is the size the message reports.
            int currentSize = this.size;
            rotation = (state + 1) % 128;
            Object fourthResult;
            try {
                Object[] arguments = {currentSize};
                byte[] data = encodedStrings;
                Class<?> type = Class.forName(decryptString((byte) -data[36], (byte) -data[38], (byte) (data[37] - 1)));
                byte seed = encodedStrings[5];
                fourthResult = type.getMethod(decryptString(methodOffset, seed, (byte) (seed - 2)), intType)
                        .invoke(thirdResult, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            rotation = (state + 53) % 128;
            try {
                byte[] data = encodedStrings;
                Class<?> type = Class.forName(decryptString((byte) -data[36], (byte) -data[38], (byte) (data[37] - 1)));
                byte[] table = encodedStrings;
                byte offset = (byte) (table[13] + 1);
                byte seed = (byte) (table[37] - 1);
                return (String) type.getMethod(decryptString(offset, seed, (byte) (seed | 0xf)), null)
                        .invoke(fourthResult, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked generic cast is erased at runtime, so the original Throwable is thrown as is;
     * the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
