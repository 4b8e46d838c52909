/*
 * Holds a redirect URL and a token under fixed JSON keys, compares them by value, and builds its
 * text form from literals that the companion decodes at run time. toString asks decode for three
 * pieces, each returned in a one-slot array, and joins them with the two fields. decode resolves
 * helper methods by reflection, trying ReflectionCache.lookup first and falling back to resolve
 * with names built by nameFromPool. It reads shared companion state (cipherTable, tableWidthSeed
 * and nameSeed), which the companion's init block sets up before any call.
 */
package com.mirovel.mobile.sdk.android.internal

import androidx.datastore.preferences.protobuf.M_2
import com.google.gson.annotations.SerializedName as b_2
import j5.i_2
import java.lang.reflect.Method

public class RedirectToken(
    @field:b_2("redirect_url")
    private var redirectUrl: String? = null,
    @field:b_2("token")
    private var token: String? = null
) {
    public fun setToken(str: String?) {
        token = str
    }

    public fun setRedirectUrl(str: String?) {
        redirectUrl = str
    }

    public fun getRedirectUrl(): String? {
        return redirectUrl
    }

    public fun getToken(): String? {
        return token
    }

    override fun toString(): String {
        val redirectUrl = this.redirectUrl
        val token = this.token
        // 78 is only an initial capacity; the builder grows if the URL or token is longer.
        val sb = StringBuilder(78)
        val prefix = arrayOfNulls<Any>(1)
        // decode writes its String into slot 0 of the array passed in, so each array needs one
        // element, and the cast on the next line relies on decode returning without throwing.
        decode(37, "", 46, prefix)
        sb.append((prefix[0] as String).intern())
        sb.append(redirectUrl)
        val separator = arrayOfNulls<Any>(1)
        decode(8, "", 99, separator)
        // M_2.s receives the builder, the decoded separator and the token; a null token is passed
        // on unchanged.
        M_2.s(sb, separator[0] as String, token)
        val suffix = arrayOfNulls<Any>(1)
        decode(1, "", 96, suffix)
        // The string M_2.o returns for the builder and the decoded suffix is the result.
        return M_2.o(sb, suffix[0] as String)
    }

    override fun hashCode(): Int {
        // Example: both fields null gives 0 * 31 + 0 = 0; it hashes the same two fields equals
        // compares, so equal objects hash equal.
        return (redirectUrl?.hashCode() ?: 0) * 31 + (token?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RedirectToken) {
            return false
        }
        // != on String? compares content and treats two nulls as equal.
        if (redirectUrl != other.redirectUrl) {
            return false
        }
        if (token != other.token) {
            return false
        }
        return true
    }

    public companion object {
        /**
         * Companion properties and the init block run in source order: namePool and nameSeed get
         * these defaults, init overwrites them through initNamePool, then cipherTable and
         * tableWidthSeed are assigned.
         */
        private var namePool: ByteArray? = null

        private var nameSeed: Int = 0

        init {
            initNamePool()
        }

        private var cipherTable: CharArray? = charArrayOf()

        private var tableWidthSeed: Char = '\u189f'

        /**
         * Public, so any later call resets namePool and nameSeed to these values; decode reads
         * nameSeed whenever it builds the same-column helper name.
         */
        public fun initNamePool() {
            namePool = byteArrayOf()
            nameSeed = 105
        }

        // Builds a short ASCII name from the byte pool; used to look up decoder methods.
        private fun nameFromPool(offset: Int, start: Byte, count: Short): String {
            // The output holds count * 2 + 1 bytes, so count 0 yields a single byte and the loop
            // returns before reading the pool.
            val last = count * 2
            var index = start * 3 + 4
            val pool = namePool
            val base = 105 - offset
            val bytes = ByteArray(last + 1)
            var position = -1
            var value: Int
            // With a null pool the first byte also adds the starting index; otherwise it is 105 -
            // offset, and each later byte adds the next pool entry to the running value.
            if (pool == null) {
                value = base + index++
            } else {
                value = base
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked with 0xff, so values above 127 become chars 128 to 255
                    // instead of negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val next = pool!![index]
                index++
                value += next
            }
        }

        // Decodes an encoded string literal pair by pair against a character table,
        // then unmasks every character; the result is stored in out[0].
        private fun decode(length: Int, data: String?, shift: Byte, out: Array<Any?>) {
            val input = data?.toCharArray()
            val state = CharPairState()
            // When a table exists, each of its characters goes through the reflected single-Int
            // helper into a new array, so the stored cipherTable itself is not changed.
            var table = cipherTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    mapped[i] = try {
                        val method = ReflectionCache.lookup(-703314861)
                            ?: ReflectionCache.resolve(2527, 48, 58049.toChar(), -79228450, false, nameFromPool(0, 0, 0), arrayOf<Class<*>>(Int::class.java))
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method; rethrowing the
                        // cause surfaces the helper's own exception instead of the wrapper.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            val width: Char = try {
                val method = ReflectionCache.lookup(-703314861)
                    ?: ReflectionCache.resolve(2527, 48, 58049.toChar(), -79228450, false, nameFromPool(0, 0, 0), arrayOf<Class<*>>(Int::class.java))
                (method as Method).invoke(null, tableWidthSeed.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // columns is the row length of the table: the cell at row r, column c sits at r *
            // columns + c.
            val columns = width.code
            val result = CharArray(length)
            val pairEnd: Int
            // An odd length leaves one trailing character outside the pairs, which is only shifted
            // down. Example: length 5 gives pairEnd 4, pairs at 0-1 and 2-3, and index 4 handled
            // here.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (input!![pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // Pairs need at least two characters, so lengths 0 and 1 go straight to the final
            // mask.
            if (pairEnd > 1) {
                var next = 0
                while (true) {
                    // The pair start is kept in state so that the reflected helpers and the later
                    // steps read the same position.
                    state.position = next
                    val index = state.position
                    if (index >= pairEnd) {
                        break
                    }
                    val first = input!![index]
                    state.first = first
                    val second = input[index + 1]
                    state.second = second
                    // Identical characters skip the table; each is only shifted down by shift.
                    if (first == second) {
                        result[index] = (first.code - shift).toChar()
                        result[index + 1] = (second.code - shift).toChar()
                    } else {
                        // After this call the code reads secondColumn, firstRow and secondRow from
                        // state, so it relies on the helper having filled them for the current
                        // pair.
                        val column = try {
                            val method = ReflectionCache.lookup(1386589184)
                                ?: ReflectionCache.resolve(
                                    431, 48, 28556.toChar(), 2146892173, false, "",
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            (method as Method).invoke(
                                null, state, state, columns, state, state, columns,
                                state, state, columns, state, state, columns, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // The helper's return value is compared with the second character's column
                        // to choose between the same-column, same-row and rectangle cases.
                        if (column == secondColumn) {
                            // Both characters share a column.
                            val firstIndex = try {
                                val method = ReflectionCache.lookup(876099141) ?: run {
                                    // With nameSeed at 105, nameOffset is 105 and 7 = 1 and
                                    // nameStart is 0, so the name comes from nameFromPool(1, 0,
                                    // 0).
                                    val nameOffset = (nameSeed and 7).toByte()
                                    val nameStart = (nameOffset - 1).toByte()
                                    ReflectionCache.resolve(
                                        2009, 47, 0.toChar(), 426468296, false,
                                        nameFromPool(nameOffset.toInt(), nameStart, nameStart.toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java,
                                            Int::class.java, Any::class.java, Any::class.java,
                                            Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, state, state, columns, columns, state, state,
                                    columns, columns, state, columns, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Only the first index comes from the helper; the second is computed
                            // directly from the second character's row and column.
                            val secondIndex = state.secondRow * columns + state.secondColumn
                            val position = state.position
                            result[position] = table!![firstIndex]
                            result[position + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                // Both characters share a row.
                                state.firstColumn = i_2.B(state.firstColumn, columns, 1, columns)
                                state.secondColumn = i_2.B(secondColumn, columns, 1, columns)
                                val position = state.position
                                result[position] = table!![firstRow * columns + state.firstColumn]
                                result[position + 1] = table[secondRow * columns + state.secondColumn]
                            } else {
                                // Rectangle case: columns are swapped.
                                val position = state.position
                                // Example with columns 5: first at row 1, column 3 and second at
                                // row 2, column 0 give table[1 * 5 + 0] = table[5] and table[2 * 5
                                // + 3] = table[13].
                                result[position] = table!![firstRow * columns + secondColumn]
                                result[position + 1] = table[secondRow * columns + state.firstColumn]
                            }
                        }
                    }
                    // The next pair starts two past state.position as it stands after this pair's
                    // steps.
                    next = state.position + 2
                }
            }
            // The XOR covers every output character, including identical pairs and an odd trailing
            // one. Example: code 0x359b becomes 0x0001.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            // The caller reads the string back from out[0].
            out[0] = String(result)
        }
    }
}
