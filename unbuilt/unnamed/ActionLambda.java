/*
 * Runs one of 29 small callbacks, picked by the integer kind fixed at construction, on a single
 * argument. invoke casts the two captured values and the argument to the types its branch expects,
 * so a kind paired with the wrong objects fails with ClassCastException only when invoked. Most
 * branches return the shared unit value; others return a wildcard bitmask, an index, a Boolean, an
 * empty string or a new c30 or rn3. State lasts between calls only through captured holders that
 * branches write into, such as the g95 flag or the i95 references.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActionLambda implements sg2 {
	public final Object primary;
	public final Object secondary;
	/**
	 * Values 0 to 28 pick their numbered branch, and any other value falls to the default branch,
	 * which expects bl4, pt4 and ot4.
	 */
	public final int kind;


	public ActionLambda(int kind,Object primary, Object secondary) {
		this.kind = kind;
		this.primary = primary;
		this.secondary = secondary;
	}
	/**
	 * The first parameter is never read and kind is always 25, so only the branch that takes hc4
	 * and lq5 can run.
	 */
	public ActionLambda(ab4 AggregateableEvent,hc4 primary,lq5 secondary) {
		this.kind = 25;
		this.primary = primary;
		this.secondary = secondary;
	}

	@Override
	public final Object invoke(Object argument) {
		int kind = this.kind;
		Object secondary = this.secondary;
		Object primary = this.primary;
		pv6 unit = pv6.a;
		// Branches 3 and 13 compare against this to choose which 32-bit half of a packed long to
		// read.
		co4 orientation = co4.Vertical;
		switch (kind) {
			case 0:{
				dc4 dc = (dc4)primary;
				py4 py = (py4)secondary;
				Throwable th = (Throwable)argument;
				dc.b(py);
				return unit;
			}
			case 1: {
				qb receiver = (qb)primary;
				byte[] first = (byte[])secondary;
				byte[] second = (byte[])argument;
				// getClass() is a null check here: a null word or receiver throws
				// NullPointerException before matching starts.
				second.getClass();

				receiver.getClass();
				int result = -1;
				int firstLength = first.length;
				int secondLength = second.length;
				// wildcard match ('?' one char, '*' any run); yields a bitmask of the
				// word positions covered by wildcards, or -1 when there is no match
				if (secondLength <= 32) {
					// first is the pattern and second the word being matched. For pattern "a?c"
					// and word "abc", only index 1 is matched by '?', so the result is 2.
					int lastAsteriskIndex = -1;
					int firstIndex = 0;
					int resultIndex = 0;
					int backtrackIndex = 0;
					int secondIndex = 0;
					while (true) {
						if (secondIndex < secondLength) {
							Character firstChar;
							if (firstIndex < firstLength) {
								firstChar = (char)first[firstIndex];
							} else {
								firstChar = null;
							}

							char secondChar = (char)second[secondIndex];
							if ((firstChar != null && firstChar.charValue() == secondChar
									|| firstChar != null && firstChar.charValue() == '?') && firstChar != null) {
								if (firstChar.charValue() == '?') {
									resultIndex |= 1 << secondIndex;
								}
								firstIndex++;
								secondIndex++;
								continue;
							}
							// On a mismatch after an earlier '*', the star takes one more word
							// character and the pattern restarts after it. For "*c" against "abc",
							// bits 0 and 1 are set before 'c' matches, so the result is 3.
							if (firstChar == null || firstChar.charValue() != '*') {
								if (lastAsteriskIndex != -1) {
									secondIndex = backtrackIndex + 1;
									resultIndex |= 1 << backtrackIndex;
									firstIndex = lastAsteriskIndex + 1;
									backtrackIndex = secondIndex;
									continue;
								}
							} else if (secondIndex != secondLength) {
								resultIndex |= 1 << secondIndex;
								lastAsteriskIndex = firstIndex;
								firstIndex++;
								backtrackIndex = secondIndex++;
								continue;
							}
						} else if ((firstIndex >= firstLength || (char)first[firstIndex] != '*') && firstIndex == firstLength) {
							result = resultIndex;
						}
						return result;
					}
				}
				// Words longer than 32 bytes do not fit in an int bitmask, so matching is skipped
				// and null is returned after ux6.i is called.
				ux6.i("Word length exceeds 32, cannot store match info in Int bitmask.");
				return null;
			}
			case 2:
				{
					byte[] first =(byte[])primary;
					i95 indexRef = (i95)secondary;
					Object second = argument;
					byte[] bytes=(byte[])second;
					bytes.getClass();
					// The captured index comes back only when ib7.d accepts the pair of byte
					// arrays; otherwise the result is -1.
					return ib7.d(first, bytes) ? indexRef.a : -1;
				}

			case 3: {
				tc node = (tc)primary;
				yc target = (yc)secondary;
				long delta = ((rq1)argument).a;
				long adjusted;
				if (node.i1()) {
					// The sign of the scale factor depends on node.i1(), which flips the direction
					// of the packed delta.
					adjusted = wk4.f(-1.0F, delta);
				} else {
					adjusted = wk4.f(1.0F, delta);
				}

				int bits;
				if (node.K == orientation) {
					// Vertical reads the low 32 bits and any other orientation reads the high 32
					// bits. For adjusted 0x3F800000_40000000, Vertical gives 2.0f and the other
					// case gives 1.0f.
					bits = (int)(adjusted & 4294967295L);
				} else {
					bits = (int)(adjusted >> 32);
				}

				float amount = Float.intBitsToFloat(bits);
				yc.b(target, node.J.d(amount));
				return unit;
			}
			case 4: {
				n20 node = (n20)primary;
				o20 holder = (o20)secondary;
				gc5 cause = (gc5)argument;
				bk6 task = node.o;
				// The task is cancelled, then the waiter is resumed with unit. Both fields are
				// then nulled, so a second invocation does nothing.
				if (task != null) {
					task.b();
				}

				node.o = null;
				w53 waiting = holder.b;
				if (waiting != null) {
					waiting.I(unit);
				}

				holder.b = null;
				return unit;
			}
			case 5: {
				x20 x= (x20) primary;
				tu0 drawable = (tu0)secondary;
				so1 drawableOwner = (so1)argument;
				of4 ofOwnerAnimator1 = x.a;
				// If x.a is missing, x.b must be present. The target gets an nl4 wrapper added to
				// its list, and that wrapper is registered instead of drawable.b.
				if (ofOwnerAnimator1 != null) {
					of4.a(ofOwnerAnimator1, drawable.b);
				} else {
					sl4 fallback = x.b;
					if (fallback == null) {
						ux6.n("Unreachable");
						return null;
					}
					w20 target = drawable.a;
					target.getClass();
					ol4 inner = new ol4(target, null);
					nl4 wrapper = new nl4(target, inner);
					target.a.add(wrapper);
					of4.a(fallback.b().c, wrapper);
				}

				return new c30(0, x, drawable);
			}
			case 6: {
				yh6 first = (yh6)primary;
				sg2 callback = (sg2)secondary;
				yh6 second = (yh6)argument;
				// The callback runs only when j23.g reports that the two values differ.
				if (!j23.g(first, second)) {
					callback.invoke(second);
				}

				return unit;
			}
			case 7: {
				eh path = (eh)primary;
				y90 brush = (y90)secondary;
				tj3 scope = (tj3)argument;
				scope.a();
				as1.U(scope, path, brush, 0.0F, null, 60);
				return unit;
			}
			case 8: {
				ho4 owner = (ho4)primary;
				y90 brush = (y90)secondary;
				tj3 scope = (tj3)argument;
				scope.a();
				// Does the same as branch 7, except that the path comes from owner.o.
				as1.U(scope, owner.o, brush, 0.0F, null, 60);
				return unit;
			}
			case 9: {
				lg5 holder = (lg5)primary;
				h01 waiter = (h01)secondary;
				Throwable th = (Throwable)argument;
				((gd4)holder.b).k(waiter);
				return unit;
			}
			case 10: {
				final vw2 tracemap =(vw2)primary;
				final g95 containsFlows =(g95)secondary;
				boolean containsFlow = ((ak2)argument).u(tracemap);
				// The flag is sticky: once any visit sets it, it stays true. The returned value is
				// its negation, so a false, true sequence from u gives true then false.
				containsFlow = containsFlows.a | containsFlow;
				containsFlows.a = containsFlow;
				return Boolean.valueOf(containsFlow ^ true);
			}
			case 11: {
				final dw4 target =(dw4)primary;
				final g95 containsFlows=(g95)secondary;
				boolean containsFlow = ((ak2)argument).P(target);
				containsFlow = containsFlows.a | containsFlow;
				containsFlows.a = containsFlow;
				return Boolean.valueOf(containsFlow ^ true);
			}
			case 12: {
				qo3 state = (qo3)primary;
				y90 brush = (y90)secondary;
				tj3 scope = (tj3)argument;
				scope.a();
				// scope.a() always runs, but drawing happens only when s or t holds true.
				if (!(Boolean)state.s.getValue() && !(Boolean)state.t.getValue())
				 {
					return unit;
				}

				as1.y(scope, brush, 0L, 0L, 0.0F, null, 126);
				return unit;
			}
			case 13: {
				o06 target = (o06)primary;
				tr1 node = (tr1)secondary;
				long delta = ((rq1)argument).a;
				long adjusted;
				// Mirrors branch 3, except that the sign comes from node.O and the float goes to
				// target.a.
				if (node.O) {
					adjusted = wk4.f(-1.0F, delta);
				} else {
					adjusted = wk4.f(1.0F, delta);
				}

				co4 nodeOrientation = node.K;
				qr1 defaults = rr1.a;
				int bits;
				if (nodeOrientation == orientation) {
					bits = (int)(adjusted & 4294967295L);
				} else {
					bits = (int)(adjusted >> 32);
				}

				float amount = Float.intBitsToFloat(bits);
				target.a.a(amount);
				return unit;
			}
			case 14:
				xv1.c((lg5)primary, (xv1)secondary, (List)argument);
				return unit;
			case 15: {
				hy1 basicAuthInterceptor = (hy1)primary;
				fx2 address = (fx2)secondary;
				jd6 builder = (jd6)argument;
				builder.getClass();
				jd6 defaults = basicAuthInterceptor.e.b;
				// Copies the shared defaults into the builder. The host is taken from the
				// defaults, and only when that is null does it fall back to the host name of
				// address.a.
				fr0.z0(defaults.a, builder.a);
				List second = defaults.b;
				second.getClass();
				builder.b = second;
				String host = defaults.c;
				builder.c = host;
				if (host == null) {
					host = address.a.getHostName();
					host.getClass();
				}

				builder.c = host;
				return unit;
			}
			case 16: {
				dc4 dc = (dc4)primary;
				o03 handle = (o03)secondary;
				Throwable th = (Throwable)argument;
				dc.b(handle);
				return unit;
			}
			case 17: {
				gn2 owner =(gn2)primary;
				ze pending =(ze)secondary;
				Throwable th = (Throwable)argument;
				owner.c.removeCallbacks(pending);
				return unit;
			}
			case 18: {
				i95 startRef =(i95)primary;
				i95 endRef = (i95)secondary;
				nz3 match = (nz3)argument;
				// The start is recorded only from the first match, while the end moves with every
				// match and sits one past it. For matches spanning 2..4 and 7..9, this gives start
				// 2 and end 10.
				if (startRef.a == -1) {
					startRef.a = match.b().a;
				}
				endRef.a = match.b().b + 1;
				return "";
			}
			case 19: {
				jx2 state = (jx2)primary;
				hx2 httpstatusevent = (hx2)secondary;
				so1 httpstatuseventowner = (so1)argument;
				state.a.b(httpstatusevent);
				state.b.setValue(Boolean.TRUE);
				// The event is passed to state.a and the flag set before a c30 of kind 1 is
				// returned to undo them.
				return new c30(1, state, httpstatusevent);
			}
			case 20: {
				rn3 registry = (rn3)primary;
				final so1 possiblehyes= (so1)argument;
				final Object shouldNotical = secondary;
				registry.c.i(shouldNotical);
				return new c30(2, registry, shouldNotical);
			}
			case 21: {
				uj5 FlowCollector = (uj5)primary;
				sj5 notifyingArrayList = (sj5)secondary;
				Map notifyingMap = (Map)argument;
				return new rn3(FlowCollector, notifyingMap, notifyingArrayList);
			}
			case 22: {
				List items = (List)primary;
				er3 ier =(er3)secondary;
				ot4 pointerInputEvent = (ot4)argument;
				ArrayList mPointerInputEvents = pp8.x(items, (pg2)ier.b);
				// A null result from pp8.x skips placement. A pair without a point-supplying
				// function is placed at offset 0.
				if (mPointerInputEvents != null) {
					int size = mPointerInputEvents.size();

					for(int index = 0; index < size; ++index) {
						aq4 pair = (aq4)mPointerInputEvents.get(index);
						pt4 item = (pt4)pair.a;
						pg2 point = (pg2)pair.b;
						ot4.i(pointerInputEvent, item, point != null ? ((zz2)point.invoke()).a : 0L);
					}
				}

				return unit;
			}
			case 23: {
				sg2 action = (sg2)primary;
				dd4 toggle = (dd4)secondary;
				String url  = (String)argument;
				url.getClass();
				// The toggle is switched off before the action receives the URL.
				toggle.setValue(Boolean.FALSE);
				action.invoke(url);
				return unit;
			}
			case 24: {
				ad3 keyType = (ad3)primary;
				ad3 valueType = (ad3)secondary;
				co0 builder = (co0)argument;
				builder.getClass();
				co0.a(builder, "key", keyType.getDescriptor());
				co0.a(builder, "value", valueType.getDescriptor());
				return unit;
			}
			case 25: {
				hc4 checker= (hc4)primary;
				lq5 owner = (lq5)secondary;
				eq5 layout = (eq5)argument;
				// The whole text range, from 0 to its length, is passed to ab4.m.
				ab4.m(checker, owner, layout, 0, layout.f.a.a.b.length());
				return unit;
			}
			case 26: {
				eb4 tracker = (eb4)primary;
				rs5 scope =(rs5)secondary;
				tracker.c.add(new bb4(argument, scope));
				return unit;
			}
			case 27: {
				Set allCompositions = (Set)primary;
				eb4 localeventmanager = (eb4)secondary;
				// Arguments outside allCompositions are ignored. An entry is either a single rs5,
				// added directly, or an xc4 whose occupied slots are all added.
				if (allCompositions.contains(argument)) {
					wc4 scopeMap = localeventmanager.b;
					xc4 targets = localeventmanager.d;
					Object entry = scopeMap.g(argument);
					if (entry != null) {
						if (entry instanceof xc4) {
							xc4 entrySet = (xc4)entry;
							Object[] elements = entrySet.b;
							long[] metadata = entrySet.a;
							int lastGroup = metadata.length - 2;
							if (lastGroup >= 0) {
								int groupIndex = 0;

								// walk the metadata groups and visit every occupied slot
								while(true) {
									long group = metadata[groupIndex];
									// Each long holds eight one-byte slot markers, and a group is
									// skipped when the masked test sets every high bit.
									if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
										// Every group but the last scans 8 slots, and the last
										// scans 7. With three metadata longs, lastGroup is 1,
										// group 0 covers elements 0 to 7, and group 1 covers
										// elements 8 to 14.
										int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);

										for(int slot = 0; slot < slotCount; ++slot) {
											// A low byte below 128 marks an occupied slot.
											// Shifting by 8 then brings the next slot's byte down.
											if ((255L & group) < 128L) {
												targets.a((rs5)elements[(groupIndex << 3) + slot]);
											}

											group >>= 8;
										}

										if (slotCount != 8) {
											break;
										}
									}

									if (groupIndex == lastGroup) {
										break;
									}

									++groupIndex;
								}
							}
						} else {
							targets.a((rs5)entry);
						}
					}
				}

				return unit;
			}
			case 28: {
				String label = (String)primary;
				pg2 action = (pg2)secondary;
				hs5 config = (hs5)argument;
				fs5.b(config, label);
				df4 handler = new df4(action, 0);
				// The label is set first, then the action is wrapped in df4 and t4 and stored
				// under tr5.b.
				config.a(tr5.b, new t4(null, handler));
				return unit;
			}
			default: {
				bl4 node = (bl4)primary;
				pt4 placeable = (pt4)secondary;
				ot4 scope = (ot4)argument;
				// The offset packs x in its high 32 bits and y in its low 32 bits, so
				// 0x0000000A_00000014 places at (10, 20). node.p chooses between ot4.k and ot4.l.
				long offset = ((zz2)node.o.invoke(scope)).a;
				if (node.p) {
					ot4.k(scope, placeable, (int)(offset >> 32), (int)(offset & 4294967295L));
				} else {
					ot4.l(scope, placeable, (int)(offset >> 32), (int)(offset & 4294967295L), null, 12);
				}

				return unit;
			}
		}
	}
}
