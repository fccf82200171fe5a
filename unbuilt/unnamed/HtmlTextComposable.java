/*
 * Composable content lambda that emits a padded layout node showing an optional label chip above
 * rich text built from a definition's simple HTML markup. When the composer asks for work, it
 * draws the label only if it is non-blank. It then parses the HTML into annotated text,
 * remembering the result until the definition or the link styles change. Parsing appends unescaped
 * text between tags, opens a style span for formatting tags, closes spans on closing tags, adds
 * line breaks, and turns link elements into clickable ranges that call clickHandler with their
 * text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;

public final class HtmlTextComposable implements fh2 {
	public final WordDefinition input;
	public final xi6 uriHandler;
	public final sg2 clickHandler;

	public HtmlTextComposable(WordDefinition wordDefinition, xi6 linkStyles, sg2 onClick) {
		this.input = wordDefinition;
		this.uriHandler = linkStyles;
		this.clickHandler = onClick;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		zr0 scope = (zr0) obj;
		wi2 composer = (wi2) obj2;
		int changedFlags = (Integer) obj3;
		scope.getClass();
		// The second argument is false only when bit 4 is set and bit 0 is clear, e.g. flags 16; S
		// uses both to decide between emitting content and skipping to V().
		if (composer.S(changedFlags & 1, (changedFlags & 17) != 16)) {
			k84 modifier = k84.a;
			n84 paddedModifier = ve.H(modifier, 16.0f);
			yr0 measurePolicy = xr0.a(t76.c, in9.m, composer, 0);
			int compositeKeyHash = Long.hashCode(composer.T);
			js4 locals = composer.l();
			n84 materialized = c67.D(composer, paddedModifier);
			hv0.a9.getClass();
			tw0 nodeFactory = gv0.b;
			composer.d0();
			if (composer.S) {
				composer.k(nodeFactory);
			} else {
				composer.n0();
			}
			r70.C(gv0.f, composer, measurePolicy);
			r70.C(gv0.e, composer, locals);
			Integer compositeKey = compositeKeyHash;
			r70.C(gv0.g, composer, compositeKey);
			r70.B(composer, gv0.h);
			r70.C(gv0.d, composer, materialized);
			WordDefinition definition = this.input;
			String label = definition.label;
			// Both branches open a group with a distinct key through a0 and end it with p(false),
			// so the two paths stay separate, balanced groups.
			if (label != null && !f86.I0(label)) {
				composer.a0(1193585504);
				long containerColor = tj6.b(1, composer);
				za6.a(null, wg5.a(8.0f), containerColor, 0L, 0.0f, 0.0f, null, hz3.E(-171928485, new StringComposableLambda(label, 9, (byte) 0), composer), composer, 12582912, 121);
				rsb.h(composer, rz5.e(modifier, 12.0f));
				composer.p(false);
			} else {
				composer.a0(1194443677);
				composer.p(false);
			}
			boolean definitionChanged = composer.f(definition);
			xi6 linkStyles = this.uriHandler;
			boolean changed = definitionChanged | composer.f(linkStyles);
			Object remembered = composer.P();
			// Parsing reruns only when the definition or linkStyles changed or nothing is
			// remembered yet; otherwise the text stored earlier and returned by P() is reused.
			if (changed || remembered == nv0.a) {
				cl builder = new cl();
				String html = definition.html;
				if (html == null) {
					html = "";
				}
				// pos is the next unread index in html; openSpans counts the style spans pushed by
				// this loop and not yet popped.
				int pos = 0;
				int openSpans = 0;
				// Walk the markup tag by tag, appending the text between tags and pushing styles or links for known tags
				while (pos < html.length()) {
					ub5 tagPattern = DefinitionUi.EMPTY;
					nz3 match = tagPattern.a(html, pos);
					StringBuilder text = builder.a;
					if (match == null) {
						text.append(DefinitionUi.unescapeHtml(html.substring(pos)));
						break;
					}
					// Text before the tag is copied only when the match starts after pos.
					if (match.b().a > pos) {
						text.append(DefinitionUi.unescapeHtml(html.substring(pos, match.b().a)));
					}
					pos = match.b().b + 1;
					// Group 1 marks a closing tag when it is a slash, and group 2 is the tag name,
					// lowercased so tags match regardless of case.
					boolean closing = j23.g(((mz3) match.a()).get(1), "/");
					String tag = ((String) ((mz3) match.a()).get(2)).toLowerCase(Locale.ROOT);
					tag.getClass();
					int tagHash = tag.hashCode();
					ArrayList styleStack = builder.c;
					ArrayList annotations = builder.b;
					// The hash picks a branch cheaply and an equals check then confirms the name;
					// tags that match no branch are dropped with no output.
					if (tagHash != -891980137) {
						if (tagHash != 98) {
							if (tagHash != 105) {
								if (tagHash == 3152) {
									if (!tag.equals("")) {
										continue;
									}
									text.append("\n");
									continue;
								}
								if (tagHash != 3240) {
									if (tagHash != 3687707 || !tag.equals("") || closing) {
										continue;
									}
									// The link text is everything up to the closing tag, unescaped
									// and passed through tagPattern.d; end is then moved past that
									// closing tag, or to the end of input if there is none.
									int end = f86.D0(html, "", pos, true);
									String linkText = tagPattern.d(DefinitionUi.unescapeHtml(end >= 0 ? html.substring(pos, end) : html.substring(pos)), "");
									if (end >= 0) {
										end += 7;
									} else {
										end = html.length();
									}
									// Blank link text adds no link, but the element is still
									// skipped. The range is pushed and then popped in finally
									// through builder.d(index), so it closes even if appending
									// throws.
									if (!f86.I0(linkText)) {
										uq3 link = new uq3(linkText, linkStyles, new CallbackLambda(23, this.clickHandler, linkText));
										bl range = new bl(link, text.length(), 0, 12);
										annotations.add(range);
										styleStack.add(range);
										int index = annotations.size() - 1;
										try {
											text.append(linkText);
										} finally {
											builder.d(index);
										}
									}
									pos = end;
									continue;
								}
								if (!tag.equals("")) {
									continue;
								}
							} else if (!tag.equals("")) {
								continue;
							}
						} else if (!tag.equals("")) {
							continue;
						}
					} else if (!tag.equals("strong")) {
						continue;
					}
					// A closing tag pops a span only while openSpans is positive, so extra closing
					// tags are ignored.
					if (closing) {
						if (openSpans > 0) {
							builder.c();
							openSpans--;
						}
					} else {
						n36 style = !tag.equals("") && !tag.equals("")
								? new n36(0L, 0L, be2.f, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531)
								: new n36(0L, 0L, null, new zd2(1), null, null, null, 0L, null, null, null, 0L, null, null, 65527);
						bl range = new bl(style, text.length(), 0, 12);
						annotations.add(range);
						styleStack.add(range);
						annotations.size();
						openSpans++;
					}
				}
				// Spans left open by unclosed tags are popped here, so each pushed style is closed
				// before e() builds the text.
				for (int i = 0; i < openSpans; i++) {
					builder.c();
				}
				remembered = builder.e();
				// k0 stores the new text so later compositions can read it back through P().
				composer.k0(remembered);
			}
			el annotatedText = (el) remembered;
			// The text uses the theme's body style with a colour from qr0 and the font size from
			// vx6.s(24).
			lj6 bodyStyle = ((yt6) composer.j(au6.a)).j;
			long fontSize = vx6.s(24);
			pi6.c(annotatedText, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, null,
					lj6.a(bodyStyle, ((or0) composer.j(qr0.a)).q, 0L, null, null, 0L, fontSize, null, 16646142), composer, 0, 0, 262142);
			composer.p(true);
		} else {
			composer.V();
		}
		return pv6.a;
	}
}
