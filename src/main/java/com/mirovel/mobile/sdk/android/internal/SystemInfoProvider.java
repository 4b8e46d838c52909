package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import hashing.HashMixer;
import util.IntMixer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;

public class SystemInfoProvider implements SignatureData {
	private static byte[] keyBytesB;
	private static int keyOffsetB;
	private static int stateA = 0;
	private static int stateB = 1;
	private static byte[] keyBytesA;
	private static int keyOffsetA;
	private static int phaseA = 0;
	private static int phaseB = 1;
	private static char[] tableA;
	private static char seedChar;
	private static char[] tableB;

	static {
		initKeyBytesB();
		initKeyBytesA();
		tableA = new char[]{};
		seedChar = (char) 6303;
		tableB = new char[]{};
	}

	private static void decodeTextA(int offset, String text, byte b, Object[] output) {
		try {
			char[] source = null;

			if (text != null) {
				source = text.toCharArray();
			}

			char[] buffer = source;

			DecodeCursor intHolder = new DecodeCursor();
			char[] table = tableA;

			if (table != null) {
				int tableLength = table.length;
				char[] decodedTable = new char[tableLength];
				for (int idx = 0; idx < tableLength; idx++) {
					char entry = table[idx];
					char decoded;
					try {
						Object[] arguments = {(int) entry};
						Object method = ReflectionCache.lookup(-703314861);
						if (method == null) {
							method = ReflectionCache.resolve(
									2527 - (ViewConfiguration.getJumpTapTimeout() >> 16),
									48 - View.combineMeasuredStates(0, 0),
									(char) (ExpandableListView.getPackedPositionGroup(0L) + 58049),
									-79228450,
									false,
									decodeAscii((byte) 0, (byte) 0, (byte) 6),
									new Class[]{int.class});
						}
						decoded = (Character) ((Method) method).invoke(null, arguments);
					} catch (Throwable e) {
						if (e.getCause() != null) {
							throw e.getCause();
						} else {
							throw e;
						}
					}
					decodedTable[idx] = decoded;
				}
				table = decodedTable;
			}

			char tempRefKey;
			try {
				Object[] arguments = {(int) seedChar};
				Object method = ReflectionCache.lookup(-703314861);
				if (method == null) {
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					int first = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2526;
					double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
					int second = 48 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
					float scrollFriction = ViewConfiguration.getScrollFriction();
					char third = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 58048);
					method = ReflectionCache.resolve(first, second, third, -79228450, false,
							decodeAscii((byte) 0, (byte) 0, (byte) 6), new Class[]{int.class});
				}
				tempRefKey = (Character) ((Method) method).invoke(null, arguments);
			} catch (Throwable e) {
				if (e.getCause() != null) {
					throw e.getCause();
				} else {
					throw e;
				}
			}

			char[] reconstructedText = new char[offset];
			int length;
			if (offset % 2 != 0) {
				stateA = (stateB + 71) % 128;
				if ((stateB + 71) % 128 % 2 != 0) {
					length = offset + 8;
					reconstructedText[length] = (char) (buffer[length] + b);
				} else {
					length = offset - 1;
					reconstructedText[length] = (char) (buffer[length] - b);
				}
			} else {
				length = offset;
			}

			if (length > 1) {
				intHolder.index = 0;
				stateB = (stateA + 79) % 128;
				while (intHolder.index < length) {
					int position = intHolder.index;
					stateB = (stateA + 117) % 128;
					char firstChar = buffer[position];
					intHolder.first = firstChar;
					char secondChar = buffer[position + 1];
					intHolder.second = secondChar;
					if (firstChar == secondChar) {
						reconstructedText[position] = (char) (firstChar - b);
						reconstructedText[position + 1] = (char) (secondChar - b);
					} else {
						int invokeResult;
						try {
							Object[] arguments = new Object[]{
									intHolder,
									intHolder,
									(int) tempRefKey,
									intHolder,
									intHolder,
									(int) tempRefKey,
									intHolder,
									intHolder,
									(int) tempRefKey,
									intHolder,
									intHolder,
									(int) tempRefKey,
									intHolder
							};
							Object method = ReflectionCache.lookup(1386589184);
							if (method == null) {
								method = ReflectionCache.resolve(
										TextUtils.indexOf("", "") + 431,
										TextUtils.getOffsetBefore("", 0) + 48,
										(char) (Gravity.getAbsoluteGravity(0, 0) + 28556),
										2146892173,
										false,
										"",
										new Class[]{Object.class, Object.class, int.class, Object.class, Object.class,
												int.class, Object.class, Object.class, int.class, Object.class,
												Object.class, int.class, Object.class});
							}
							invokeResult = (Integer) ((Method) method).invoke(null, arguments);
						} catch (Throwable e) {
							if (e.getCause() != null) {
								throw e.getCause();
							} else {
								throw e;
							}
						}

						int col2 = intHolder.secondColumn;
						if (invokeResult == col2) {
							int invokeResult2;
							try {
								Object[] arguments = new Object[]{
										intHolder,
										intHolder,
										(int) tempRefKey,
										(int) tempRefKey,
										intHolder,
										intHolder,
										(int) tempRefKey,
										(int) tempRefKey,
										intHolder,
										(int) tempRefKey,
										intHolder
								};
								Object method = ReflectionCache.lookup(876099141);
								if (method == null) {
									long uptimeMillis = SystemClock.uptimeMillis();
									method = ReflectionCache.resolve(
											2008 - TextUtils.indexOf("", '0', 0, 0),
											(android.os.Process.myPid() >> 22) + 47,
											(char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
											426468296,
											false,
											decodeAscii((byte) 0, (byte) 0, (byte) 7),
											new Class[]{Object.class, Object.class, int.class, int.class, Object.class,
													Object.class, int.class, int.class, Object.class, int.class,
													Object.class});
								}
								invokeResult2 = (Integer) ((Method) method).invoke(null, arguments);
							} catch (Throwable e) {
								if (e.getCause() != null) {
									throw e.getCause();
								} else {
									throw e;
								}
							}

							int keyValue = intHolder.secondRow * tempRefKey + intHolder.secondColumn;
							reconstructedText[intHolder.index] = table[invokeResult2];
							reconstructedText[intHolder.index + 1] = table[keyValue];
							stateB = (stateA + 93) % 128;
						} else {
							int row1 = intHolder.firstRow;
							int row2 = intHolder.secondRow;
							if (row1 == row2) {
								// same row: both columns move one step, wrapping at the row width
								int col1 = intHolder.firstColumn = IntMixer.addWrapped(intHolder.firstColumn, tempRefKey, 1, tempRefKey);
								int newCol2 = intHolder.secondColumn = IntMixer.addWrapped(col2, tempRefKey, 1, tempRefKey);
								reconstructedText[intHolder.index] = table[(row1 * tempRefKey) + col1];
								reconstructedText[intHolder.index + 1] = table[(row2 * tempRefKey) + newCol2];
							} else {
								int av = (row2 * tempRefKey) + intHolder.firstColumn;
								reconstructedText[intHolder.index] = table[(row1 * tempRefKey) + col2];
								reconstructedText[intHolder.index + 1] = table[av];
							}
						}
					}
					intHolder.index += 2;
				}
			}

			int j = 0;
			while (j < offset) {
				stateA = (stateB + 109) % 128;
				if ((stateB + 109) % 128 % 2 != 0) {
					reconstructedText[j] ^= 0x44db;
					j += 55;
					continue;
				}
				reconstructedText[j] ^= 0x359a;
				j++;
			}

			output[0] = new String(reconstructedText);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	private static void decodeTextB(String input, int[] args, boolean reverse, Object[] out) {
		try {
			int seedingKey = 0;
			byte[] inputBuffer = null;

			if (input != null) {
				stateA = (stateB + 9) % 128;
				if ((stateB + 9) % 128 % 2 != 0) {
					inputBuffer = input.getBytes("");
					// always throws ArithmeticException
					seedingKey = 26 / seedingKey;
				} else {
					inputBuffer = input.getBytes("");
				}
			}

			byte[] controlBuffer = inputBuffer;
			DecodeCursor positionHolder = new DecodeCursor();
			int start = args[0];
			int end = args[1];
			int controlKey = args[2];
			int secondaryKey = args[3];

			char[] fullTable = tableB;
			if (fullTable != null) {
				stateA = (stateB + 89) % 128;

				int tableLength = fullTable.length;
				char[] fullTableCopy = new char[tableLength];
				for (int idx = 0; idx < tableLength; idx++) {
					char entry = fullTable[idx];
					char decoded;
					try {
						Object[] arguments = {(int) entry};
						Object method = ReflectionCache.lookup(563365234);
						if (method == null) {
							method = ReflectionCache.resolve(
									(KeyEvent.getMaxKeyCode() >> 16) + 479,
									(ViewConfiguration.getDoubleTapTimeout() >> 16) + 46,
									(char) (34303 - ExpandableListView.getPackedPositionChild(0L)),
									214372607,
									false,
									decodeAscii((byte) 0, (byte) 0, (byte) 1),
									new Class[]{int.class});
						}
						decoded = (Character) ((Method) method).invoke(null, arguments);
					} catch (Throwable e) {
						if (e.getCause() != null) {
							throw e.getCause();
						} else {
							throw e;
						}
					}
					fullTableCopy[idx] = decoded;
				}
				fullTable = fullTableCopy;
			}

			char[] charBuffer = new char[end];
			System.arraycopy(fullTable, start, charBuffer, 0, end);

			if (controlBuffer != null) {
				char[] shuffledCharBuffer = new char[end];
				positionHolder.position = 0;
				char lastChar = '\0';

				while (positionHolder.position < end) {
					int position = positionHolder.position;
					if (controlBuffer[position] == 1) {
						char current = charBuffer[position];
						char decoded;
						try {
							Object[] arguments = new Object[]{(int) current, (int) lastChar};
							Object method = ReflectionCache.lookup(-868943691);
							if (method == null) {
								long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
								method = ReflectionCache.resolve(
										2811 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
										46 - TextUtils.getCapsMode("", 0, 0),
										(char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
										-513299144,
										false,
										decodeAscii((byte) 0, (byte) 0, (byte) 0),
										new Class[]{int.class, int.class});
							}
							decoded = (Character) ((Method) method).invoke(null, arguments);
						} catch (Throwable e) {
							if (e.getCause() != null) {
								throw e.getCause();
							} else {
								throw e;
							}
						}
						shuffledCharBuffer[position] = decoded;
					} else {
						char current = charBuffer[position];
						char decoded;
						try {
							Object[] arguments = new Object[]{(int) current, (int) lastChar};
							Object method = ReflectionCache.lookup(1430294384);
							if (method == null) {
								method = ReflectionCache.resolve(
										TextUtils.indexOf("", "") + 2857,
										(ViewConfiguration.getJumpTapTimeout() >> 16) + 48,
										(char) View.MeasureSpec.getSize(0),
										2014567165,
										false,
										decodeAscii((byte) 0, (byte) 0, (byte) keyBytesB.length),
										new Class[]{int.class, int.class});
							}
							decoded = (Character) ((Method) method).invoke(null, arguments);
						} catch (Throwable e) {
							if (e.getCause() != null) {
								throw e.getCause();
							} else {
								throw e;
							}
						}
						shuffledCharBuffer[position] = decoded;
					}

					lastChar = shuffledCharBuffer[positionHolder.position];
					try {
						Object[] arguments = new Object[]{positionHolder, positionHolder};
						Object method = ReflectionCache.lookup(-715918150);
						if (method == null) {
							float minVolume = AudioTrack.getMinVolume();
							method = ReflectionCache.resolve(
									(ViewConfiguration.getLongPressTimeout() >> 16) + 48,
									(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 48,
									(char) Drawable.resolveOpacity(0, 0),
									-134176457,
									false,
									"",
									new Class[]{Object.class, Object.class});
						}
						((Method) method).invoke(null, arguments);
					} catch (Throwable e) {
						if (e.getCause() != null) {
							throw e.getCause();
						} else {
							throw e;
						}
					}
				}
				charBuffer = shuffledCharBuffer;
			}

			if (secondaryKey > 0) {
				char[] rotatedCharBuffer = new char[end];
				System.arraycopy(charBuffer, 0, rotatedCharBuffer, 0, end);
				System.arraycopy(rotatedCharBuffer, 0, charBuffer, end - secondaryKey, secondaryKey);
				System.arraycopy(rotatedCharBuffer, secondaryKey, charBuffer, 0, end - secondaryKey);
			}

			if (reverse) {
				char[] reversedCharBuffer = new char[end];
				positionHolder.position = 0;
				while (positionHolder.position < end) {
					reversedCharBuffer[positionHolder.position] = charBuffer[end - positionHolder.position - 1];
					positionHolder.position++;
				}
				charBuffer = reversedCharBuffer;
			}

			if (controlKey > 0) {
				positionHolder.position = 0;
				while (positionHolder.position < end) {
					charBuffer[positionHolder.position] -= args[2];
					positionHolder.position++;
					stateA = (stateB + 81) % 128;
				}
			}

			out[0] = new String(charBuffer);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static Object[] xorShiftState(int seed, int count) {
		try {
			phaseB = (phaseA + 49) % 128;
			Object[] result;
			computed: {
				int[] shiftHolder;
				fallback: {
					try {
						int nameLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19;
						byte nameDelta = (byte) (42 - (ViewConfiguration.getKeyRepeatDelay() >> 16));

						String[] methodIds = new String[2];
						Object[] decodedFirst = new Object[1];
						decodeTextA(nameLength, "", nameDelta, decodedFirst);
						methodIds[0] = ((String) decodedFirst[0]).intern();
						Object[] decodedSecond = new Object[1];
						decodeTextB("", new int[]{}, false, decodedSecond);
						methodIds[1] = ((String) decodedSecond[0]).intern();

						for (int idx = 0; idx < 2; idx++) {
							String methodId = methodIds[idx];
							int typeNameLength = 16 - TextUtils.indexOf("", "");
							int packedPositionType = ExpandableListView.getPackedPositionType(0L);
							Object[] decodedType = new Object[1];
							decodeTextA(typeNameLength, "", (byte) (packedPositionType + 22), decodedType);
							Class<?> type = Class.forName(((String) decodedType[0]).intern());

							if ((Boolean) type.getMethod(methodId).invoke(type, (Object[]) null)) {
								result = new Object[]{new int[]{seed ^ 1}, null, new int[1], new int[]{seed}};
								int cpuTime = (int) android.os.Process.getElapsedCpuTime();
								int invertedCpuTime = ~cpuTime;
								int cpuMask = ~(0x3eb8e84e | invertedCpuTime);
								int scrambled = HashMixer.mix(
										~(invertedCpuTime | 0x30f5f7aa) | 0xc1020011 | cpuMask, 594,
										(~(cpuTime | 0x30f5f7aa) | 0x30b0e00a | cpuMask) * 594
												+ ((~(0xcf0a0855 | invertedCpuTime) | 0x30b0e00a) * -1188 - 868267221),
										16, count);
								// XORShift
								int shifted = scrambled ^ scrambled << 13;
								shifted ^= shifted >>> 17;
								((int[]) result[2])[0] = shifted ^ shifted << 5;
								break computed;
							}
						}

						result = new Object[]{new int[]{seed}, null, new int[1], new int[]{seed}};
						shiftHolder = (int[]) result[2];
					} catch (Exception e) {
						break fallback;
					}

					int invertedSeed = ~seed;
					int mixed = IntMixer.mix(~(invertedSeed | 0x1646acd1) | 0x24099d75, 160,
							(~(invertedSeed | 0x24099d75) | 0x12462080) * -160 - 208349309, count);
					// XORShift
					int shifted = mixed ^ mixed << 13;
					shifted ^= shifted >>> 17;
					shiftHolder[0] = shifted ^ shifted << 5;
					break computed;
				}

				result = new Object[]{new int[]{seed ^ 2}, null, new int[1], new int[]{seed}};
				int scrambled = HashMixer.mix(~(0x99835e5 | ~seed) | 0xe024c812, -964,
						(~(0x99835e5 | seed) | 0xe8a4d976) * -964 - 111486237, 16, count);
				// XORShift
				int shifted = scrambled ^ scrambled << 13;
				shifted ^= shifted >>> 17;
				((int[]) result[2])[0] = shifted ^ shifted << 5;
			}

			if (seed == ((int[]) result[0])[0]) {
				long clockValue;
				try {
					Object method = ReflectionCache.lookup(163398672);
					if (method == null) {
						int first = 2339 - ExpandableListView.getPackedPositionChild(0L);
						int second = 45 - Drawable.resolveOpacity(0, 0);
						char third = (char) KeyEvent.keyCodeFromString("");
						Object[] decodedName = new Object[1];
						decodeTextC((byte) 0, (byte) 0, (byte) 0, decodedName);
						method = ReflectionCache.resolve(first, second, third, 619581853, false,
								(String) decodedName[0], new Class[0]);
					}
					clockValue = (Long) ((Method) method).invoke(null, (Object[]) null);
				} catch (Throwable e) {
					if (e.getCause() != null) {
						throw e.getCause();
					} else {
						throw e;
					}
				}

				long mask = 347877208L;
				long seedValue = seed;
				long mixedClock = 305L * (clockValue ^ -1L | (seedValue ^ -1L | mask) ^ -1L)
						+ (((mask | clockValue) ^ -1L | (mask | seedValue) ^ -1L) * 305L
						+ (306L * clockValue + (306L * mask + 610L))) + -929385307L;

				int startTime = (int) android.os.Process.getStartElapsedRealtime();
				int invertedStart = ~startTime;
				int startMask = ~(startTime | 0xfb99ffa7);
				int pid = android.os.Process.myPid();
				int pidMask = ~(0xca0ac020 | pid);
				if (((int) (mixedClock >> 32)
						& (startMask | ~(invertedStart | 0xdeffdeff)) * 502
						+ ((~(0x84ef88fc | invertedStart) | 0x5a105603 | startMask) * -502 - 239927412)
						| (int) mixedClock
						& (~(pid | 0xe04aea35) | (~(0x35f53fdf | pid) | 0xa000000)) * 407
						+ ((pidMask | (~(~pid | 0x1fb515ca) | 0xa000000)) * 407
						+ ((0x20402a15 | pidMask) * -814 - 750706984)))
						== 1) {
					result = new Object[]{new int[]{seed ^ 0xa}, null, new int[1], new int[]{seed}};
					int uptime = (int) SystemClock.uptimeMillis();
					int scrambled = HashMixer.mix(~(~uptime | 0xfee5bffe), 501,
							(~(0xfee5bffe | uptime) | 0xe020ae92) * 501 + 1164839668, 16, count);
					// XORShift
					int shifted = scrambled ^ scrambled << 13;
					shifted ^= shifted >>> 17;
					((int[]) result[2])[0] = shifted ^ shifted << 5;
				} else {
					result = new Object[]{new int[]{seed}, null, new int[1], new int[]{seed}};
					int cpuTime = (int) android.os.Process.getElapsedCpuTime();
					int invertedCpuTime = ~cpuTime;
					int mixed = IntMixer.mix(~(cpuTime | 0x1e4923ff) | 0xe130cc00, 464,
							(0xf1b6ff5b | cpuTime) * -464
									+ ((~(invertedCpuTime | 0x1e4923ff) | (~(0x1086335b | invertedCpuTime) | 0xe130cc00))
									* 464 - 443464301), count);
					// XORShift
					int shifted = mixed ^ mixed << 13;
					shifted ^= shifted >>> 17;
					((int[]) result[2])[0] = shifted ^ shifted << 5;
				}

				if (seed != ((int[]) result[0])[0]) {
					phaseA = (phaseB + 41) % 128;
				} else {
					String firstLine;
					firstLineRead: {
						lineRejected: {
							fileMissing: {
								Reader reader;
								BufferedReader bufferedReader;
								try {
									Object[] decodedPath = new Object[1];
									decodeTextB("", new int[]{}, true, decodedPath);
									File file = new File(((String) decodedPath[0]).intern());
									if (!file.canRead()) {
										break fileMissing;
									}
									reader = new FileReader(file);
									bufferedReader = new BufferedReader(reader);
									boolean matches;
									try {
										firstLine = bufferedReader.readLine();
										int expectedLength = 2 - android.os.Process.getGidForName("");
										byte expectedDelta = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10);
										Object[] decodedExpected = new Object[1];
										decodeTextA(expectedLength, "", expectedDelta, decodedExpected);
										matches = firstLine.equals(((String) decodedExpected[0]).intern());
									} catch (Throwable e) {
										reader.close();
										bufferedReader.close();
										throw e;
									}
									if (matches) {
										reader.close();
										bufferedReader.close();
										break lineRejected;
									}
								} catch (Exception e) {
									break lineRejected;
								}

								int counter = phaseA + 7;
								phaseB = counter % 128;
								try {
									if (counter % 2 != 0) {
										reader.close();
										bufferedReader.close();
										break firstLineRead;
									}
									reader.close();
									bufferedReader.close();
								} catch (Exception e) {
									break lineRejected;
								}
								// always throws ArithmeticException
								int unreachableResult = 35 / 0;
								break firstLineRead;
							}
							phaseA = (phaseB + 3) % 128;
						}
						firstLine = null;
					}

					boolean secondMatches;
					secondChecked: {
						try {
							int pathLength = (ViewConfiguration.getEdgeSlop() >> 16) + 31;
							byte pathDelta = (byte) (52 - ImageFormat.getBitsPerPixel(0));
							Object[] decodedPath = new Object[1];
							decodeTextA(pathLength, "", pathDelta, decodedPath);
							File file = new File(((String) decodedPath[0]).intern());
							if (file.canRead()) {
								Reader reader = new FileReader(file);
								BufferedReader bufferedReader = new BufferedReader(reader);
								try {
									String line = bufferedReader.readLine();
									Object[] decodedExpected = new Object[1];
									decodeTextB("", new int[]{}, false, decodedExpected);
									secondMatches = line.equals(((String) decodedExpected[0]).intern());
								} finally {
									reader.close();
									bufferedReader.close();
								}
								break secondChecked;
							}
							phaseB = (phaseA + 73) % 128;
						} catch (Exception e) {
							// treated as no match
						}
						secondMatches = false;
					}

					if (secondMatches) {
						boolean thirdMatches;
						thirdChecked: {
							try {
								int pathLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 36;
								byte pathDelta = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 110);
								Object[] decodedPath = new Object[1];
								decodeTextA(pathLength, "", pathDelta, decodedPath);
								File file = new File(((String) decodedPath[0]).intern());
								if (file.canRead()) {
									Reader reader = new FileReader(file);
									BufferedReader bufferedReader = new BufferedReader(reader);
									try {
										String line = bufferedReader.readLine();
										Object[] decodedExpected = new Object[1];
										decodeTextB("", new int[]{}, false, decodedExpected);
										thirdMatches = line.equals(((String) decodedExpected[0]).intern());
									} finally {
										reader.close();
										bufferedReader.close();
									}
									phaseA = (phaseB + 25) % 128;
									break thirdChecked;
								}
							} catch (Exception e) {
								// treated as no match
							}
							thirdMatches = false;
						}

						if (thirdMatches && firstLine != null) {
							result = new Object[]{new int[]{seed ^ 0x14}, firstLine, new int[1], new int[]{seed}};
							int invertedSeed = ~seed;
							int scrambled = HashMixer.mix(~(invertedSeed | 0x1aa76e0f) | 0xd795a14c, 68,
									~(0xf7ddb1fc | invertedSeed) * -68
											+ ((~(seed | 0xe55891f0) | (~(0xdfb7ef4f | invertedSeed) | 0x1285200c))
											* -68 - 562211729), 16, count);
							// XORShift
							int shifted = scrambled ^ scrambled << 13;
							shifted ^= shifted >>> 17;
							((int[]) result[2])[0] = shifted ^ shifted << 5;
							return result;
						}
					}

					result = new Object[]{new int[]{seed}, null, new int[1], new int[]{seed}};
					int mixed = IntMixer.mix(~(0xd9d2b3d1 | seed) | 0x186a5b8a, 301,
							(~(0x186a5b8a | seed) | ~(~seed | 0x262d4c2e)) * -301
									+ (~(0xe7bdec7f | seed) * -301 + 1970453534), count);
					// XORShift
					int shifted = mixed ^ mixed << 13;
					shifted ^= shifted >>> 17;
					((int[]) result[2])[0] = shifted ^ shifted << 5;
				}
			}

			return result;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public long getTimestamp() {
		phaseB = (phaseA + 55) % 128;
		long timeReference = System.currentTimeMillis();

		phaseA = (phaseB + 39) % 128;
		return timeReference;
	}

	@Override
	public String getSignature() {
		phaseB = (phaseA + 113) % 128;
		int nameLength = 7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
		byte nameDelta = (byte) (Color.alpha(0) + 48);
		Object[] decodedName = new Object[1];
		decodeTextA(nameLength, "", nameDelta, decodedName);
		String property = System.getProperty(((String) decodedName[0]).intern());
		int counter = phaseB + 121;
		phaseA = counter % 128;
		if (counter % 2 != 0) {
			throw null;
		}
		return property;
	}

	@Override
	public String getTransactionId() {
		String brand = Build.BRAND;
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int separatorLength = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
		long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
		byte separatorDelta = (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 63);
		Object[] decodedSeparator = new Object[1];
		decodeTextA(separatorLength, "", separatorDelta, decodedSeparator);
		String transactionId = brand + ((String) decodedSeparator[0]).intern() + Build.MODEL;
		int counter = phaseA + 71;
		phaseB = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
		return transactionId;
	}

	private static String decodeAscii(int offset, int delta, int extraOffset) {
		int offsetConst = 111 - extraOffset;
		int scaledOffset = offset * 3;
		int offsetIndex = 3 - delta * 4;
		byte[] key = keyBytesB;
		byte[] decodedBytes = new byte[1 - scaledOffset];
		int lastIndex = 0 - scaledOffset;
		int resultIndex;
		if (key == null) {
			offsetConst = offsetIndex + offsetConst;
			resultIndex = 0;
		} else {
			resultIndex = 0;
		}
		while (true) {
			decodedBytes[resultIndex] = (byte) offsetConst;
			offsetIndex++;
			if (resultIndex == lastIndex) {
				return new String(decodedBytes, 0);
			}
			resultIndex++;
			offsetConst = key[offsetIndex] + offsetConst;
		}
	}

	private static void decodeTextC(int offset, byte delta, short extraOffset, Object[] out) {
		int offsetIndex = 4 - offset * 3;
		int doubledDelta = delta * 2;
		int charCodeConst = extraOffset * 2 + 617;
		byte[] keyBytes = keyBytesA;
		char[] buffer = new char[1 - doubledDelta];
		int lastIndex = 0 - doubledDelta;
		int idx;
		if (keyBytes == null) {
			idx = 0;
			charCodeConst = offsetIndex + charCodeConst;
			offsetIndex++;
		} else {
			idx = 0;
		}
		while (true) {
			buffer[idx] = (char) charCodeConst;
			if (idx == lastIndex) {
				out[0] = new String(buffer);
				return;
			}
			idx++;
			charCodeConst += keyBytes[offsetIndex];
			offsetIndex++;
		}
	}

	public static void initKeyBytesA() {
		keyBytesA = new byte[]{};

		keyOffsetA = 247;
	}

	public static void initKeyBytesB() {
		keyBytesB = new byte[]{};

		keyOffsetB = 9;
	}

	// rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
