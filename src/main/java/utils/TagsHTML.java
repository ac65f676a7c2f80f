/*
 * Builds HTML markup as plain strings for form controls, buttons, Font Awesome icons and loading
 * placeholders, for a server page to print. Every method is static, keeps no state and returns a
 * new string; none writes to a stream. Most input methods follow one pattern: escape the value,
 * fall back from name to id, then chain one optional attribute per parameter, each written only
 * when its argument is non-null and non-empty. The icon helpers feed the button builders. The
 * progress-button family calls page-side JavaScript functions by name, so those functions and
 * jQuery must already be on the page where the markup lands.
 */
package utils;

import comun.constantes.ESTILOS_CSS;
import comun.constantes.HTML5_ETIQUETAS;
import comun.constantes.ICONO_FA;

/**
 * Holds only static builders, so it is used without creating an instance. Only the value argument
 * passes through escaparHtml; ids, names, class lists, styles, handlers, titles, legends and
 * option markup are copied into the output as given.
 */
public class TagsHTML {
	
	/**
	 * Replaces the five characters that can end an attribute or open a tag with entities, one
	 * character at a time, and returns null for null. For example, a<b & 'c' becomes a&lt;b &amp;
	 * &#39;c&#39;. Because & is always rewritten, text that already holds entities is escaped
	 * again (&amp; becomes &amp;amp;), so callers must pass raw text and escape it only once.
	 */
	private static String escaparHtml(String texto) {
		if (texto == null)
			return null;
		// The initial capacity is the input length; the buffer grows when entities make the result
		// longer.
		StringBuilder sb = new StringBuilder(texto.length());
		// Characters not named in the switch, including non-ASCII ones, pass through unchanged.
		for (char c : texto.toCharArray()) {
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Emits a hidden input whose value attribute is left out entirely when the value is null or
	 * empty, not written as value="". With id idUsuario, a null name and value 5, the result is
	 * <input type="hidden" id="idUsuario" name="idUsuario" value="5" /> followed by a newline.
	 */
	public static String inputHidden(String id, String name, String value) {
		// Escaping runs before the emptiness check below; it never shortens a string and keeps
		// null as null, so that check gives the same answer as on the raw value.
		value = escaparHtml( value );
		// compareTo("") == 0 holds only for the empty string, so a name made only of spaces is
		// kept and does not fall back to the id.
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		// Each conditional appends either an empty string or a complete attribute with its own
		// trailing space, so skipped attributes leave no stray spaces behind.
		return new StringBuffer( "<input type=\"hidden\" " )			
				.append("id=\"").append( id ).append("\" ")
				.append("name=\"").append(name).append("\" ")							
				.append( !(value != null && value.length() > 0) ? ""
						: new StringBuffer( "value=\"" ).append( value ).append("\"" ).toString() )				
				.append(" />\n" ).toString();		
	}
	
	/**
	 * Wraps the checkbox in a label, so the legend text after the input sits inside the label and,
	 * in a browser, clicking that text toggles the box. The style argument goes on the label, not
	 * the input. When classEstilo is empty, an empty class attribute is still written. A true
	 * marcado writes the CHECKED attribute and a true disabled writes disabled.
	 */
	public static String inputCheckbox(String id, String name, String value, String classEstilo, String onChange,
			String onClick, String title, boolean marcado, String style, boolean disabled, String leyenda) {
		// Only the value is escaped; the legend is inserted as markup, so a caller can pass tags
		// in it but must escape plain text itself.
		value = escaparHtml( value );
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		// The label always gets this fixed class pair, whatever classEstilo holds; classEstilo
		// only affects the input.
		return new StringBuffer( "<label class='form-control  estiloRadioButton' " )
				
				.append( !(style != null && style.length() > 0) ? ""
						: new StringBuffer( "style=\"" ).append( style ).append("\" " ).toString() )
								.append(" ><input type=\"checkbox\" ")
				.append("id=\"").append( id ).append("\" ")
				.append("name=\"").append(name).append("\" ")							
				.append( !(value != null && value.length() > 0) ? ""
						: new StringBuffer( "value=\"" ).append( value ).append("\" " ).toString() )
				.append( !(classEstilo != null && classEstilo.length() > 0) ? "class=\"\" "
						: new StringBuffer( "class=\"" ).append( classEstilo ).append( "\" " ).toString() )
				.append( !(onChange != null && onChange.length() > 0) ? ""
						: new StringBuffer( "onChange=\"" ).append( onChange ).append( "\" " ).toString() )
				.append( !(onClick != null && onClick.length() > 0) ? ""
						: new StringBuffer( "onClick=\"" ).append( onClick ).append( "\" " ).toString() )
				.append( !(title != null && title.length() > 0) ? ""
						: new StringBuffer( "title=\"" ).append( title ).append( "\" " ).toString() )
				.append( marcado ? "CHECKED " : "" )								
				.append( disabled ? "disabled " : "" )				
				.append(" />")
				.append( !(leyenda != null && leyenda.length() > 0) ? "" :
					new StringBuffer( " " ).append(leyenda).toString())
				.append("</label>\n").toString();		
	}
	
	/**
	 * Same structure as inputCheckbox, with a required flag whose attribute name comes from
	 * HTML5_ETIQUETAS.REQUIRED. Radios group by their name attribute. Because the name falls back
	 * to each button's own id, a group only forms when the caller passes one shared name to every
	 * button of the group.
	 */
	public static String inputRadio(String id, String name, String value, String classEstilo, String onChange,
			String onClick, String title, boolean marcado, boolean required, String style, boolean disabled, String leyenda) {
		value = escaparHtml( value );
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		return new StringBuffer( "<label class='form-control  estiloRadioButton' " )				
				.append( !(style != null && style.length() > 0) ? ""
						: new StringBuffer( "style=\"" ).append( style ).append("\" " ).toString() )
								.append(" ><input type=\"radio\" ")
				.append("id=\"").append( id ).append("\" ")
				.append("name=\"").append(name).append("\" ")							
				.append( !(value != null && value.length() > 0) ? ""
						: new StringBuffer( "value=\"" ).append( value ).append("\" " ).toString() )
				.append( !(classEstilo != null && classEstilo.length() > 0) ? "class=\"\" "
						: new StringBuffer( "class=\"" ).append( classEstilo ).append( "\" " ).toString() )
				.append( !(onChange != null && onChange.length() > 0) ? ""
						: new StringBuffer( "onChange=\"" ).append( onChange ).append( "\" " ).toString() )
				.append( !(onClick != null && onClick.length() > 0) ? ""
						: new StringBuffer( "onClick=\"" ).append( onClick ).append( "\" " ).toString() )
				.append( !(title != null && title.length() > 0) ? ""
						: new StringBuffer( "title=\"" ).append( title ).append( "\" " ).toString() )
				.append( marcado ? "CHECKED " : "" )								
				.append( required ? new StringBuffer( HTML5_ETIQUETAS.REQUIRED ).append( " " ).toString() : "" )
				.append( disabled ? "disabled " : "" )				
				.append(" />")
				.append( !(leyenda != null && leyenda.length() > 0) ? "" :
					new StringBuffer( " " ).append(leyenda).toString())
				.append("</label>\n").toString();		
	}
	
	
	/**
	 * Writes a text input whose class always starts with form-control; a non-empty classEstilo is
	 * appended after it, so "a b" gives class="form-control a b". maxLength is a string copied
	 * verbatim and is not checked to be numeric. The placeholder attribute name comes from
	 * HTML5_ETIQUETAS.PLACEHOLDER. The placeholder text itself is not escaped.
	 */
	public static String inputText(String id, String name, String value, String classEstilo, String maxLength,
			String placeholder, boolean required, String style, boolean disabled, boolean readonly) {
		value = escaparHtml( value );
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		return new StringBuffer( "<input type=\"text\" " )			
				.append("id=\"").append( id ).append("\" ")
				.append("name=\"").append(name).append("\" ")							
				.append( !(value != null && value.length() > 0) ? ""
						: new StringBuffer( "value=\"" ).append( value ).append("\" " ).toString() )
				.append( !(classEstilo != null && classEstilo.length() > 0) ? "class=\"form-control\" "
							: new StringBuffer( "class=\"form-control " ).append( classEstilo ).append("\" ").toString() )
				.append( !(maxLength != null && maxLength.length() > 0) ? ""
						: new StringBuffer( "maxLength=\"" ).append( maxLength ).append("\" " ).toString() )
				.append( !(placeholder != null && placeholder.length() > 0) ? "" : 
						new StringBuffer( HTML5_ETIQUETAS.PLACEHOLDER ).append("=\"").append( placeholder ).append("\" ").toString() )
				.append( !(style != null && style.length() > 0) ? ""
						: new StringBuffer( "style=\"" ).append( style ).append("\" " ).toString() )				
				.append( required ? new StringBuffer( HTML5_ETIQUETAS.REQUIRED ).append( " " ).toString() : "" )
				.append( disabled ? "disabled " : "" )
				.append( readonly ? "readonly " : "" )
				.append(" />\n").toString();		
	}
	
	/**
	 * Same as inputText, with a minLength attribute written just before maxLength; both are copied
	 * verbatim, and the method does not check that min is at most max.
	 */
	public static String inputTextMin(String id, String name, String value, String classEstilo, String minLength,String maxLength,
			String placeholder, boolean required, String style, boolean disabled, boolean readonly) {
		value = escaparHtml( value );
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		return new StringBuffer( "<input type=\"text\" " )			
				.append("id=\"").append( id ).append("\" ")
				.append("name=\"").append(name).append("\" ")							
				.append( !(value != null && value.length() > 0) ? ""
						: new StringBuffer( "value=\"" ).append( value ).append("\" " ).toString() )
				.append( !(classEstilo != null && classEstilo.length() > 0) ? "class=\"form-control\" "
							: new StringBuffer( "class=\"form-control " ).append( classEstilo ).append("\" ").toString() )
				.append( !(minLength != null && minLength.length() > 0) ? ""
						: new StringBuffer( "minLength=\"" ).append( minLength ).append("\" " ).toString() )
				.append( !(maxLength != null && maxLength.length() > 0) ? ""
						: new StringBuffer( "maxLength=\"" ).append( maxLength ).append("\" " ).toString() )
				.append( !(placeholder != null && placeholder.length() > 0) ? "" : 
					new StringBuffer( HTML5_ETIQUETAS.PLACEHOLDER ).append("=\"").append( placeholder ).append("\" ").toString() )
				.append( !(style != null && style.length() > 0) ? ""
						: new StringBuffer( "style=\"" ).append( style ).append("\" " ).toString() )				
				.append( required ? new StringBuffer( HTML5_ETIQUETAS.REQUIRED ).append( " " ).toString() : "" )
				.append( disabled ? "disabled " : "" )
				.append( readonly ? "readonly " : "" )
				.append(" />\n").toString();		
	}
	
	/**
	 * Text input like inputText, with four optional event handlers (change, click, blur, focus)
	 * inserted after the class. Each handler is JavaScript copied as given inside a double-quoted
	 * attribute, so a handler must use single quotes for its own strings.
	 */
	public static String inputTextEvento(String id, String name, String value, String classEstilo,
			 String onChange, String onClick, String onBlur, String onFocus, String maxLength,
			String placeholder, boolean required, String style, boolean disabled, boolean readonly) {
		value = escaparHtml( value );
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		return new StringBuffer( "<input type=\"text\" " )			
				.append("id=\"").append( id ).append("\" ")
				.append("name=\"").append(name).append("\" ")							
				.append( !(value != null && value.length() > 0) ? ""
						: new StringBuffer( "value=\"" ).append( value ).append("\" " ).toString() )
				.append( !(classEstilo != null && classEstilo.length() > 0) ? "class=\"form-control\" "
						: new StringBuffer( "class=\"form-control " ).append( classEstilo ).append( "\" " ).toString() )
				.append( !(onChange != null && onChange.length() > 0) ? ""
						: new StringBuffer( "onChange=\"" ).append( onChange ).append( "\" " ).toString() )
				.append( !(onClick != null && onClick.length() > 0) ? ""
						: new StringBuffer( "onClick=\"" ).append( onClick ).append( "\" " ).toString() )
				.append( !(onBlur != null && onBlur.length() > 0) ? ""
						: new StringBuffer( "onBlur=\"" ).append( onBlur ).append( "\" " ).toString() )
				.append( !(onFocus != null && onFocus.length() > 0) ? ""
						: new StringBuffer( "onFocus=\"" ).append( onFocus ).append( "\" " ).toString() )			
				.append( !(maxLength != null && maxLength.length() > 0) ? ""
						: new StringBuffer( "maxLength=\"" ).append( maxLength ).append("\" " ).toString() )
				.append( !(placeholder != null && placeholder.length() > 0) ? "" : 
					new StringBuffer( HTML5_ETIQUETAS.PLACEHOLDER ).append("=\"").append( placeholder ).append("\" ").toString() )
				.append( !(style != null && style.length() > 0) ? ""
						: new StringBuffer( "style=\"" ).append( style ).append("\" " ).toString() )				
				.append( required ? new StringBuffer( HTML5_ETIQUETAS.REQUIRED ).append( " " ).toString() : "" )
				.append( disabled ? "disabled " : "" )
				.append( readonly ? "readonly " : "" )
				.append(" />\n").toString();		
	}
	
	/**
	 * Text input with a fixed inline style (inline-block, 75% width) and a fixed form-control
	 * class; it takes no class or style arguments. With an empty value no value attribute is
	 * written.
	 */
	public static String inputTextFecha(String id, String name, String value,
				boolean required, boolean disabled, boolean readonly) {
			value = escaparHtml( value );
			if (name == null || name.compareTo("") == 0)
				name = id;
			
			// The fixed style and class use single-quoted attribute values while the others use
			// double quotes; both are valid HTML.
			return new StringBuffer( "<input type=\"text\" " )			
					.append("id=\"").append( id ).append("\" ")
					.append("name=\"").append(name).append("\" ")			
					.append("style='display:inline-block;width:75%' class='form-control' ")
					.append( !(value != null && value.length() > 0) ? ""
							: new StringBuffer( "value=\"" ).append( value ).append("\" " ).toString() )														
					.append( required ? new StringBuffer( HTML5_ETIQUETAS.REQUIRED ).append( " " ).toString() : "" )
					.append( disabled ? "disabled " : "" )
					.append( readonly ? "readonly " : "" )
					.append(" />\n").toString();		
		}
	
	/**
	 * Same as inputTextFecha, plus an optional onChange handler written after the value.
	 */
	public static String inputTextFechaEvento(String id, String name, String value, String onChange,
				boolean required, boolean disabled, boolean readonly) {
			value = escaparHtml( value );
			if (name == null || name.compareTo("") == 0)
				name = id;
			
			return new StringBuffer( "<input type=\"text\" " )			
					.append("id=\"").append( id ).append("\" ")
					.append("name=\"").append(name).append("\" ")			
					.append("style='display:inline-block;width:75%' class='form-control' ")
					.append( !(value != null && value.length() > 0) ? ""
							: new StringBuffer( "value=\"" ).append( value ).append("\" " ).toString() )
					.append( !(onChange != null && onChange.length() > 0) ? ""
							: new StringBuffer( "onChange=\"" ).append( onChange ).append("\" " ).toString() )														
					.append( required ? new StringBuffer( HTML5_ETIQUETAS.REQUIRED ).append( " " ).toString() : "" )
					.append( disabled ? "disabled " : "" )
					.append( readonly ? "readonly " : "" )
					.append(" />\n").toString();		
		}
	
	/**
	 * The escaped value goes between the tags as element content, not into an attribute, and a
	 * null or empty value gives an empty textarea. cols and rows are copied without any null or
	 * empty check, so callers must supply both; StringBuffer.append writes a null argument as the
	 * text null. The font size and form-control class are fixed.
	 */
	public static String inputTextarea(String id, String name, String value, String cols,
			String rows, String onClick, boolean required, boolean readonly) {
		value = escaparHtml( value );
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		return new StringBuffer( "<textarea id=\"" ).append( id )
				.append("\"  name=\"").append( name ).append("\" cols=\"" ).append( cols )
				.append( "\" rows=\"" ).append( rows ).append( "\" class='form-control' style=\"font-size: 13px;\" " )
				.append( !( onClick != null && onClick.length() > 0 ) ? "" :
					new StringBuffer( "onClick=\"" ).append( onClick ).append( "\" " ).toString() )
				.append( required ? new StringBuffer( HTML5_ETIQUETAS.REQUIRED ).append( " " ).toString() : "" )	
				.append( readonly ? "readonly " : "" )
			.append(">" ).append( value != null && value.length() > 0 ? value : "" ).append( "</textarea>" ).toString();
	}
	
	
	
	/**
	 * Password input with the same attribute order as inputTextEvento, plus an onKeyUp handler
	 * after onFocus. A non-empty value is written escaped into the value attribute, so it appears
	 * in the page source.
	 */
	public static String inputPaswordEvento(String id, String name, String value, String classEstilo,
			String onChange, String onClick, String onBlur, String onFocus,  String onKeyUp, String maxLength,
			String placeholder, boolean required, String style, boolean disabled, boolean readonly) {
		value = escaparHtml( value );
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		return new StringBuffer( "<input type=\"password\" " )			
				.append("id=\"").append( id ).append("\" ")
				.append("name=\"").append(name).append("\" ")							
				.append( !(value != null && value.length() > 0) ? ""
						: new StringBuffer( "value=\"" ).append( value ).append("\" " ).toString() )
				.append( !(classEstilo != null && classEstilo.length() > 0) ? "class=\"form-control\" "
						: new StringBuffer( "class=\"form-control " ).append( classEstilo ).append( "\" " ).toString() )
				.append( !(onChange != null && onChange.length() > 0) ? ""
						: new StringBuffer( "onChange=\"" ).append( onChange ).append( "\" " ).toString() )
				.append( !(onClick != null && onClick.length() > 0) ? ""
						: new StringBuffer( "onClick=\"" ).append( onClick ).append( "\" " ).toString() )
				.append( !(onBlur != null && onBlur.length() > 0) ? ""
						: new StringBuffer( "onBlur=\"" ).append( onBlur ).append( "\" " ).toString() )
				.append( !(onFocus != null && onFocus.length() > 0) ? ""
						: new StringBuffer( "onFocus=\"" ).append( onFocus ).append( "\" " ).toString() )	
				.append( !(onKeyUp != null && onKeyUp.length() > 0) ? ""
						: new StringBuffer( "onKeyUp=\"" ).append( onKeyUp ).append( "\" " ).toString() )		
				.append( !(maxLength != null && maxLength.length() > 0) ? ""
						: new StringBuffer( "maxLength=\"" ).append( maxLength ).append("\" " ).toString() )
				.append( !(placeholder != null && placeholder.length() > 0) ? "" : 
					new StringBuffer( HTML5_ETIQUETAS.PLACEHOLDER ).append("=\"").append( placeholder ).append("\" ").toString() )
				.append( !(style != null && style.length() > 0) ? ""
						: new StringBuffer( "style=\"" ).append( style ).append("\" " ).toString() )				
				.append( required ? new StringBuffer( HTML5_ETIQUETAS.REQUIRED ).append( " " ).toString() : "" )
				.append( disabled ? "disabled " : "" )
				.append( readonly ? "readonly " : "" )
				.append(" />\n").toString();		
	}
	
	/**
	 * Email input whose multiple flag lets the browser accept a comma-separated list of addresses.
	 * It has no disabled or readonly parameters, so such fields need a different builder.
	 */
	public static String inputEmail(String id, String name, String value, String classEstilo, String maxLength,
			String placeholder, boolean required, String style, boolean multiple) {
		value = escaparHtml( value );
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		return new StringBuffer( "<input type=\"email\" " )			
				.append("id=\"").append( id ).append("\" ")
				.append("name=\"").append(name).append("\" ")							
				.append( !(value != null && value.length() > 0) ? ""
						: new StringBuffer( "value=\"" ).append( value ).append("\" " ).toString() )
				.append( !(classEstilo != null && classEstilo.length() > 0) ? "class=\"form-control\" "
						: new StringBuffer( "class=\"form-control " ).append( classEstilo ).append( "\" " ).toString() )
				.append( !(maxLength != null && maxLength.length() > 0) ? ""
						: new StringBuffer( "maxLength=\"" ).append( maxLength ).append("\" " ).toString() )
				.append( !(placeholder != null && placeholder.length() > 0) ? "" : 
					new StringBuffer( HTML5_ETIQUETAS.PLACEHOLDER ).append("=\"").append( placeholder ).append("\" ").toString() )
				.append( !(style != null && style.length() > 0) ? ""
						: new StringBuffer( "style=\"" ).append( style ).append("\" " ).toString() )
				.append (multiple ? "multiple " : "")
				.append( required ? new StringBuffer( HTML5_ETIQUETAS.REQUIRED ).append( " " ).toString() : "" )				
				.append(" />\n").toString();		
	}
	
	
	/**
	 * Writes a select element whose options arrive as one pre-built markup string in opciones,
	 * inserted between the tags unchanged; no value is escaped here, so the option text must
	 * already be escaped by the caller. A null opciones is written as the text null.
	 */
	public static String inputSelect(String id, String name, String classEstilo, String onChange,
			String onClick, String onFocus, boolean required, String style, boolean disabled, String opciones) {
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		return new StringBuffer( "<select " )			
				.append("id=\"").append( id ).append("\" ")
				.append("name=\"").append(name).append("\" ")							
				.append( !(classEstilo != null && classEstilo.length() > 0) ? "class=\"form-control\" "
						: new StringBuffer( "class=\"form-control " ).append( classEstilo ).append( "\" " ).toString() ) 
				.append( !(onChange != null && onChange.length() > 0) ? ""
						: new StringBuffer( "onChange=\"" ).append( onChange ).append( "\" " ).toString() )
				.append( !(onClick != null && onClick.length() > 0) ? ""
						: new StringBuffer( "onClick=\"" ).append( onClick ).append( "\" " ).toString() )
				.append( !(onFocus != null && onFocus.length() > 0) ? ""
						: new StringBuffer( "onFocus=\"" ).append( onFocus ).append( "\" " ).toString() )			
				.append( !(style != null && style.length() > 0) ? ""
						: new StringBuffer( "style=\"" ).append( style ).append("\" " ).toString() )				
				.append( required ? new StringBuffer( HTML5_ETIQUETAS.REQUIRED ).append( " " ).toString() : "" )				
				.append( disabled ? "disabled " : "" )				
				.append(" >" ).append(opciones)
				.append(" </select>\n").toString();		
	}
	
	/**
	 * Emits an inline script before a multiple select with the same id. The script runs once the
	 * document is ready and calls bsMultiSelect on the element found by "#" + id. It depends on
	 * jQuery ($) and on bsMultiSelect being loaded earlier on the page. Because the id is used
	 * inside a CSS selector, it must not contain characters that have selector meaning, such as
	 * dots or colons.
	 */
	public static String inputSelectMultiple(String id, String name, String classEstilo, String onChange,
			String onClick, String onFocus, boolean required, String style, boolean disabled, String opciones) {
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		// The script comes before the select tag but is deferred to document ready, so the select
		// exists by the time it runs.
		return new StringBuffer( "<script type=\"text/javascript\">" )
			.append( "\n" ).append("$(document).ready( function() {")
			.append( "\n" ).append("  \t$(\"#").append(id).append("\").bsMultiSelect();")
			.append( "\n" ).append("  });\n")
		.append("</script>\n")
		.append( "<select multiple=\"multiple\" " )			
				.append( "id=\"" ).append( id ).append( "\" " )
				.append("name=\"").append(name).append("\" ")							
				.append( !(classEstilo != null && classEstilo.length() > 0) ? "class=\"form-control\" "
						: new StringBuffer( "class=\"form-control " ).append( classEstilo ).append( "\" " ).toString() ) 
				.append( !(onChange != null && onChange.length() > 0) ? ""
						: new StringBuffer( "onChange=\"" ).append( onChange ).append( "\" " ).toString() )
				.append( !(onClick != null && onClick.length() > 0) ? ""
						: new StringBuffer( "onClick=\"" ).append( onClick ).append( "\" " ).toString() )
				.append( !(onFocus != null && onFocus.length() > 0) ? ""
						: new StringBuffer( "onFocus=\"" ).append( onFocus ).append( "\" " ).toString() )			
				.append( !(style != null && style.length() > 0) ? ""
						: new StringBuffer( "style=\"" ).append( style ).append( "\" " ).toString() )				
				.append( required ? new StringBuffer( HTML5_ETIQUETAS.REQUIRED ).append( " " ).toString() : "" )				
				.append( disabled ? "disabled " : "" )				
				.append(" >" ).append(opciones)
				.append(" </select>\n").toString();		
	}
	
	/**
	 * Same script and attribute set as inputSelectMultiple, but the select has no multiple
	 * attribute, so the user can still pick only one option.
	 */
	public static String inputSelectConBuscador(String id, String name, String classEstilo, String onChange,
			String onClick, String onFocus, boolean required, String style, boolean disabled, String opciones) {
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		return new StringBuffer( "<script type=\"text/javascript\">" )
			.append( "\n" ).append("$(document).ready( function() {")
			.append( "\n" ).append("  \t$(\"#").append(id).append("\").bsMultiSelect();")
			.append( "\n" ).append("  });\n")
		.append("</script>\n")
		.append( "<select " )			
				.append("id=\"").append( id ).append("\" ")
				.append("name=\"").append(name).append("\" ")							
				.append( !(classEstilo != null && classEstilo.length() > 0) ? "class=\"form-control\" "
						: new StringBuffer( "class=\"form-control " ).append( classEstilo ).append( "\" " ).toString() ) 
				.append( !(onChange != null && onChange.length() > 0) ? ""
						: new StringBuffer( "onChange=\"" ).append( onChange ).append( "\" " ).toString() )
				.append( !(onClick != null && onClick.length() > 0) ? ""
						: new StringBuffer( "onClick=\"" ).append( onClick ).append( "\" " ).toString() )
				.append( !(onFocus != null && onFocus.length() > 0) ? ""
						: new StringBuffer( "onFocus=\"" ).append( onFocus ).append( "\" " ).toString() )			
				.append( !(style != null && style.length() > 0) ? ""
						: new StringBuffer( "style=\"" ).append( style ).append("\" " ).toString() )				
				.append( required ? new StringBuffer( HTML5_ETIQUETAS.REQUIRED ).append( " " ).toString() : "" )				
				.append( disabled ? "disabled " : "" )				
				.append(" >" ).append(opciones)
				.append(" </select>\n").toString();		
	}
	
	public static String inputFile(String id, String name, String classEstilo, String onChange,
			String onClick, boolean multiple, boolean required, boolean soloimg) {		
		if (name == null || name.compareTo("") == 0)
			name = id;
				
		return new StringBuffer( "<input type=\"file\" " )
						.append( "name=\"" ).append( name ).append("\" ")
						.append( "id=\"" ).append( id ).append( "\" " )						
						.append( !(classEstilo != null && classEstilo.length() > 0) ? "class=\"form-control\" "
								: new StringBuffer( "class=\"form-control " ).append( classEstilo ).append( "\" " ).toString() ) 
				.append( !(onChange != null && onChange.length() > 0) ? ""
						: new StringBuffer( "onChange=\"" ).append( onChange ).append( "\" " ).toString() )
				.append( !(onClick != null && onClick.length() > 0) ? ""
						: new StringBuffer( "onClick=\"" ).append( onClick ).append( "\" " ).toString() )
				.append( soloimg ? "accept=\"image/*\" " : "" )				
				.append( required ? new StringBuffer( HTML5_ETIQUETAS.REQUIRED ).append( " " ).toString() : "" )
				.append( multiple ? new StringBuffer( "multiple " ).toString() : "" )
				.append("/>").toString();		
	}
	
	/**
	 * Plain button input whose value is escaped inline, and only when non-empty, rather than at
	 * the top. With no classEstilo the class defaults to cargaInput, and no form-control class is
	 * added.
	 */
	public static String inputButton(String id, String name, String value, String classEstilo,
			String onClick, String style, boolean disabled) {		
		if (name == null || name.compareTo("") == 0)
			name = id;		
		
		return new StringBuffer( "<input type=\"button\" " )
						.append( "id=\"" ).append( id ).append( "\" ")
						.append( "name=\"" ).append( name ).append("\" ")						
						.append( !(value != null && value.length() > 0 ) ? ""
								: new StringBuffer( "value=\"" ).append( escaparHtml( value ) ).append("\" " ).toString() )
						.append( !(classEstilo != null && classEstilo.length() > 0) ? "class=\"cargaInput\" "
								: new StringBuffer( "class=\"" ).append( classEstilo ).append( "\" " ).toString() ) 
						.append( !(onClick != null && onClick.length() > 0) ? ""
								: new StringBuffer( "onClick=\"" ).append( onClick ).append( "\" " ).toString() )
						.append( !(style != null && style.length() > 0) ? ""
								: new StringBuffer( "style=\"" ).append( style ).append("\" " ).toString() )
						.append( disabled ? "disabled " : "")							
						.append(" />\n").toString();		
	}
	
	/**
	 * Renders an <i> tag whose class is the icon name followed by a size class. When onClick is
	 * given, cursor:pointer is added to the style so the icon looks clickable.
	 */
	public static String icon( String nombreIcono, int size,
			String onClick, String title, String style) {
		// sizes 1..5 map to fa-Nx, larger values are capped at fa-5x, anything else uses fa-lg
		String tam = "fa-lg";
		if( size >= 1 && size < 6 )
				tam = new StringBuffer( "fa-" ).append( size ).append("x" ).toString();
		if( size > 5 )
			tam = "fa-5x";
		
		// Style has three outcomes: no style and no handler writes no style attribute; no style
		// but a handler writes style="cursor:pointer;"; a style with a handler appends the cursor
		// rule, so style color:red with onClick f() gives style="color:red;cursor:pointer; ". A
		// style ending in a semicolon therefore gets a doubled semicolon before the cursor rule.
		return new StringBuffer( "<i class=\"" ).append(nombreIcono).append(" ").append(tam).append("\" ")
				.append( !(onClick != null && onClick.length() > 0) ? ""
						: new StringBuffer( "onClick=\"" ).append( onClick ).append( "\" " ).toString() )
				.append( !(style != null && style.length() > 0) ? (onClick != null && onClick.length() > 0) ? " style=\"cursor:pointer;\" " :""
							: new StringBuffer( " style=\"" ).append( style ).append( onClick != null && onClick.length() > 0 ? ";cursor:pointer; " :"" ).append("\" " ).toString() )								
				.append( !(title != null && title.length() > 0) ? ""
						: new StringBuffer( "title=\"" ).append( title ).append( "\" " ).toString() )
				.append( "></i>" ).toString();		
	}
	
	/**
	 * Stacks two icons in one fa-stack span: the first is drawn at 2x and 17px, and the second at
	 * 1x and 14px is shifted 13px right and dropped toward the baseline. Colours and icon names go
	 * straight into single-quoted attributes, so they must not contain single quotes.
	 */
	public static String iconoDoble( String nombreIcono1, String nombreIcono2,
			String color1, String color2) {		
		String html = "";
		html += "<span class='fa-stack' >";
		html += " <i class='" + nombreIcono1 + " fa-stack-2x' style='color:" + color1 + ";font-size:17px;' ></i>";
		html += " <i class='" + nombreIcono2 + " fa-stack-1x' style='color:" + color2 + "; margin-left: 13px; vertical-align: sub;font-size:14px;' ></i>";
		html += "</span>";		
		
		return html;		
	}
	
	/**
	 * Same stacked pair as iconoDoble, but the second icon is pulled 9px left instead of 13px
	 * right.
	 */
	public static String iconoDobleIzq( String nombreIcono1, String nombreIcono2,
			String color1, String color2) {		
		String html = "";
		html += "<span class='fa-stack' >";
		html += " <i class='" + nombreIcono1 + " fa-stack-2x' style='color:" + color1 + ";font-size:17px;' ></i>";
		html += " <i class='" + nombreIcono2 + " fa-stack-1x' style='color:" + color2 + ";margin-left: -9px;vertical-align:sub;font-size:14px;' ></i>";
		html += "</span>";		
		
		return html;		
	}
	
	
	/**
	 * Size-1 icon whose click calls MM_goToURL with 'parent' and the href. The href sits inside
	 * single quotes within a double-quoted attribute, so it must contain neither quote character.
	 * The empty style means only the cursor rule is added.
	 */
	public static String refIcon(String href, String nombreIcono, String title) {
		return icon( nombreIcono, 1,
				new StringBuffer( "MM_goToURL('parent','" ).append(href).append("')" ).toString(), title, "" );		
	}
	
	/**
	 * Builds a button with fixed class boton and a pointer cursor. The onClick attribute is left
	 * out when href is empty, which leaves a button that does nothing. The icon is added only when
	 * an icon name is given, drawn at size 1 with no handler, title or style. The label is
	 * preceded by a non-breaking space.
	 */
	public static String refButtonIcon(String href, String nombreIcono, String title, String nombreBoton) {
		return new StringBuffer( "<button class=\"boton\" type=\"button\" " )
				.append( "style=\"cursor:pointer;\" " )
		.append( !( href != null && href.length() > 0) ? "" :
			new StringBuffer( "onClick=\"" ).append( "MM_goToURL('parent','" ).append(href).append("')\" ").toString() )
		.append( " > " )
		.append( (nombreIcono != null && nombreIcono.length() > 0) ? 
				TagsHTML.icon( nombreIcono, 1, "", "", "" ) : "" )
    		.append( nombreBoton != null && nombreBoton.length() > 0 ? 
    				new StringBuffer( "&nbsp;" ).append( nombreBoton ).toString() : "" )		
		.append( "</button>\n" ).toString();		
	}
	
	/**
	 * Same layout as refButtonIcon, but the caller supplies both the raw click handler and the
	 * class list. classBoton is written without a check, so null gives class="null".
	 */
	public static String buttonIcon(String onclick, String nombreIcono, String title, String nombreBoton, String classBoton) {
		return new StringBuffer( "<button class=\"" ).append( classBoton ).append( "\" type=\"button\" " )
				.append( "style=\"cursor:pointer;\" " )
		.append( !( onclick != null && onclick.length() > 0) ? "" :
			new StringBuffer( "onClick=\"" ).append( onclick ).append( "\" " ).toString() )
		.append( " > " )
		.append( (nombreIcono != null && nombreIcono.length() > 0) ? 
				TagsHTML.icon( nombreIcono, 1, "", "", "" ) : "" )
    		.append( nombreBoton != null && nombreBoton.length() > 0 ? 
    				new StringBuffer( "&nbsp;" ).append( nombreBoton ).toString() : "" )		
		.append( "</button>\n" ).toString();		
	}
	
	
	/**
	 * Builds a button whose click first calls desactivarBoton with the id, then runs the caller's
	 * onClick, then adds one action chosen by tipo. With tipo "submit" it calls
	 * document.<formHref>.submit(); with "href" it calls window.location.replace on formHref; any
	 * other tipo adds nothing. tipo must not be null, since compareTo is called on it. With id
	 * btnGuardar, an empty onClick, tipo submit and formHref form1, the handler is
	 * desactivarBoton('btnGuardar');; document.form1.submit(); and the doubled semicolon is
	 * harmless.
	 */
	public static String buttonProgress(String nombreBoton, String tipo, String id, String name, String value,
			String onClick, String classEstilo, String style, String formHref, String codigoExtra, String tipoBoton) {
		value = escaparHtml( value );
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		return new StringBuffer( "<button " )			
				.append("id=\"").append( id ).append("\" ")
				.append("name=\"").append(name).append("\" ")
				.append("type=\"").append(tipoBoton).append("\" " ).append( codigoExtra )				
				.append( !(value != null && value.length() > 0) ? ""
						: new StringBuffer( "value=\"" ).append( value ).append("\" " ).toString() )
				.append( !(classEstilo != null && classEstilo.length() > 0) ? ""
						: new StringBuffer( "class=\"" ).append( classEstilo ).append("\" " ).toString() )
				.append( !(style != null && style.length() > 0) ? ""
						: new StringBuffer( "style=\"" ).append( style ).append("\" " ).toString() )
				.append("onClick=\"").append("desactivarBoton('").append(id).append("');")								
				.append( !( onClick != null && onClick.length() > 0) ? "" : onClick )
				.append( "; " )
				.append( tipo.compareTo("submit") == 0 ? 									
		new StringBuffer("document.").append(formHref).append(".submit();").toString() : "" )
				.append( tipo.compareTo("href") == 0 ? 
		new StringBuffer("window.location.replace('").append(formHref).append("');").toString() : "" )				
				.append(" \"")								
				.append(" >")
				.append( "<div class='loadingBoton' style='display:none;' id='" + id + "_loading' ></div>&nbsp;" )
				.append( nombreBoton )
				.append("</button>\n").toString();		
	}
	
	
	/**
	 * Button of type button whose onClick is the caller's script alone, with no desactivarBoton
	 * call prepended; any disabling or spinner display must happen inside that script. A null
	 * onClick is written as the text null.
	 */
	public static String buttonProgressJS(String nombreBoton, String id, String name, String value,
			String onClick, String classEstilo, String style) {
		value = escaparHtml( value );
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		return new StringBuffer( "<button " )			
				.append("id=\"").append( id ).append("\" ")
				.append("name=\"").append(name).append("\" ")
				.append("type=\"button\"" )				
				.append( !(value != null && value.length() > 0) ? ""
						: new StringBuffer( "value=\"" ).append( value ).append("\" " ).toString() )
				.append( !(classEstilo != null && classEstilo.length() > 0) ? ""
						: new StringBuffer( "class=\"" ).append( classEstilo ).append("\" " ).toString() )
				.append( !(style != null && style.length() > 0) ? ""
						: new StringBuffer( "style=\"" ).append( style ).append("\" " ).toString() )
				.append("onClick=\"").append(onClick)
				.append(" \"")								
				.append(" >")
				.append( "<div class='loadingBoton' style='display:none;' id='" + id + "_loading' ></div>&nbsp;" )
				.append( nombreBoton )
				.append("</button>\n").toString();		
	}
	
	/**
	 * Returns two blocks: a right-aligned info icon and, after it, a div with id idDiv that starts
	 * hidden and holds mensaje inside an info alert. Clicking the icon calls ocultarMostrarAyuda
	 * with idDiv, so the idDiv passed here must match the div id exactly. mensaje is inserted as
	 * markup.
	 */
	public static String iconInformacion(int size, String idDiv, String title, String mensaje) {
		String html = "";
		
		html += "<div class='col-md-12' style=\"text-align:right\">" +
				icon( ICONO_FA.INFO, size,
				new StringBuffer( "ocultarMostrarAyuda('" ).append( idDiv ).append( "');" ).toString(),title,
				"color:#5bc0de;" ) + "</div>";
		
		
		html += "<div id=\"" + idDiv + "\" style=\"display:none;\">"
				+ "<div class=\"alert alert-info\">" + mensaje + " </div>"
				+ "</div>";
		
		return html;
		
	}
	
	/**
	 * Size-1 info icon with a green colour and no handler, so no pointer cursor is added; the
	 * title becomes the browser tooltip on hover.
	 */
	public static String iconInformacionHover(String title) {
		String html = "";
		
		html += icon( ICONO_FA.INFO, 1, "",title,"color:green;" );		
		
		return html;
		
	}
	
	/**
	 * Same as iconInformacionHover, with a question-circle icon and a light-blue colour.
	 */
	public static String iconAyudaHover(String title) {
		String html = "";
		
		html += icon( ICONO_FA.QUESTION_CIRCLE, 1, "",title,"color:#5bc0de;" );		
		
		return html;
		
	}
	
	/**
	 * Fixed horizontal rule with a double blue top border, followed by a newline.
	 */
	public static String linea(){
		return "<hr style='border-top: 4px double blue;' >\n";
	}
	
	/**
	 * Centred div with class loadinggrande; the leading tabs only indent the generated source and
	 * do not change the layout.
	 */
	public static String loadingGrande(){
		return "\t\t\t\t "
				+ "<center><div class=\"loadinggrande\" ></div></center>";		
	}
	
	/**
	 * Same as loadingGrande, with the loading class.
	 */
	public static String loadingChico(){
		return "\t\t\t\t "
				+ "<center><div class=\"loading\" ></div></center>";		
	}
	
	/**
	 * Number input whose min and max are copied verbatim and are not checked to be numeric or
	 * ordered. The value is escaped inline only when non-empty. It takes readonly and onChange
	 * parameters but none for disabled.
	 */
	public static String inputNumber(String id, String name, String value, String min, String max,
			String classEstilo, String placeholder, boolean required, String style, 
			boolean readonly, String onChange) {
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		return new StringBuffer( "<input type=\"number\" " )			
				.append("id=\"").append( id ).append("\" ")
				.append("name=\"").append(name).append("\" ")							
				.append( !(value != null && value.length() > 0) ? ""
						: new StringBuffer( "value=\"" ).append( escaparHtml( value ) ).append("\" " ).toString() )
				.append( !(min != null && min.length() > 0) ? ""
						: new StringBuffer( "min=\"" ).append( min ).append("\" " ).toString() )			
				.append( !(max != null && max.length() > 0) ? ""
						: new StringBuffer( "max=\"" ).append( max ).append("\" " ).toString() )
				.append( !(classEstilo != null && classEstilo.length() > 0) ? "class=\"form-control\" "
							: new StringBuffer( "class=\"form-control " ).append( classEstilo ).append("\" ").toString() )							
				.append( !(placeholder != null && placeholder.length() > 0) ? "" : 
						new StringBuffer( HTML5_ETIQUETAS.PLACEHOLDER ).append("=\"").append( placeholder ).append("\" ").toString() )
				.append( !(style != null && style.length() > 0) ? ""
						: new StringBuffer( "style=\"" ).append( style ).append("\" " ).toString() )
				.append( !(onChange != null && onChange.length() > 0) ? ""
						: new StringBuffer( "onChange=\"" ).append( onChange ).append("\" " ).toString() )				
				.append( required ? new StringBuffer( HTML5_ETIQUETAS.REQUIRED ).append( " " ).toString() : "" )				
				.append( readonly ? "readonly " : "" )
				.append(" />\n").toString();	
	}
	
	
	/**
	 * Builds a button with the submenu class from ESTILOS_CSS.BOTON_SUBMENU and a 5px top margin.
	 * The icon class is ICONO_FA.ESPACIO concatenated with icono, drawn at size 1 with no handler,
	 * so it gets no pointer style of its own. textoBoton follows the icon as raw markup.
	 */
	public static String botonSubmenu(String id, String name, String value, String icono, String textoBoton,
			String onClick, boolean disabled, String title) {
		value = escaparHtml( value );
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		return new StringBuffer( "<button type='button' class='" + ESTILOS_CSS.BOTON_SUBMENU + "' style='margin-top:5px;' " )			
				.append("id=\"").append( id ).append("\" ")
				.append("name=\"").append(name).append("\" ")							
				.append( !(value != null && value.length() > 0) ? ""
						: new StringBuffer( "value=\"" ).append( value ).append("\" " ).toString() )
				.append( !(onClick != null && onClick.length() > 0) ? ""
						: new StringBuffer( "onClick=\"" ).append( onClick ).append("\" " ).toString() )			
				.append( disabled ? "disabled " : "" )	
				.append( !(title != null && title.length() > 0) ? ""
						: new StringBuffer( "title=\"" ).append( title ).append("\" " ).toString() )	
				.append( ">" )				
				.append( TagsHTML.icon( new StringBuffer( ICONO_FA.ESPACIO ).append( icono ).toString(), 1, "", "", "" ) )			
				.append( textoBoton )
				.append("</button>\n").toString();	
	}
	
	/**
	 * Submit button with no onClick at all, so pressing it submits its enclosing form through the
	 * browser's normal form handling. The hidden _loading div is written like the other progress
	 * buttons but nothing here shows it.
	 */
	public static String botonProgresoJSSubmit(String nombreBoton, String id, String name, String value,
			String classEstilo, String style) {
		value = escaparHtml( value );
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		return new StringBuffer( "<button " )			
				.append("id=\"").append( id ).append("\" ")
				.append("name=\"").append(name).append("\" ")
				.append("type=\"submit\" " )				
				.append( !(value != null && value.length() > 0) ? ""
						: new StringBuffer( "value=\"" ).append( value ).append("\" " ).toString() )
				.append( !(classEstilo != null && classEstilo.length() > 0) ? ""
						: new StringBuffer( "class=\"" ).append( classEstilo ).append("\" " ).toString() )
				.append( !(style != null && style.length() > 0) ? ""
						: new StringBuffer( "style=\"" ).append( style ).append("\" " ).toString() )				
				.append(" >")
				.append( "<div class='loadingBoton' style='display:none;' id='" + id + "_loading' ></div>&nbsp;" )
				.append( nombreBoton )
				.append("</button>\n").toString();		
	}
	
	
	/**
	 * Same markup as buttonProgressJS: the caller's onClick is the whole handler, with no
	 * desactivarBoton call prepended.
	 */
	public static String botonProgresoJS(String nombreBoton, String id, String name, String value,
			String onClick, String classEstilo, String style) {
		value = escaparHtml( value );
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		return new StringBuffer( "<button " )			
				.append("id=\"").append( id ).append("\" ")
				.append("name=\"").append(name).append("\" ")
				.append("type=\"button\"" )				
				.append( !(value != null && value.length() > 0) ? ""
						: new StringBuffer( "value=\"" ).append( value ).append("\" " ).toString() )
				.append( !(classEstilo != null && classEstilo.length() > 0) ? ""
						: new StringBuffer( "class=\"" ).append( classEstilo ).append("\" " ).toString() )
				.append( !(style != null && style.length() > 0) ? ""
						: new StringBuffer( "style=\"" ).append( style ).append("\" " ).toString() )
				.append("onClick=\"").append(onClick)
				.append(" \"")								
				.append(" >")
				.append( "<div class='loadingBoton' style='display:none;' id='" + id + "_loading' ></div>&nbsp;" )
				.append( nombreBoton )
				.append("</button>\n").toString();		
	}
	
	/**
	 * Submit button whose handler calls desactivarBoton and then document.<form>.submit(), where
	 * form must be the form's name as reachable from document. The button's own type is also
	 * submit, so its inline handler runs before the browser's own submission when inside that
	 * form.
	 */
	public static String botonProgresoSubmit(String nombreBoton, String id, String name, String value,
			String classEstilo, String style, String form, String codigoExtra) {
		value = escaparHtml( value );
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		return new StringBuffer( "<button " )			
				.append("id=\"").append( id ).append("\" ")
				.append("name=\"").append(name).append("\" ")
				.append("type=\"submit\" ").append( codigoExtra )				
				.append( !(value != null && value.length() > 0) ? ""
						: new StringBuffer( "value=\"" ).append( value ).append("\" " ).toString() )
				.append( !(classEstilo != null && classEstilo.length() > 0) ? ""
						: new StringBuffer( "class=\"" ).append( classEstilo ).append("\" " ).toString() )
				.append( !(style != null && style.length() > 0) ? ""
						: new StringBuffer( "style=\"" ).append( style ).append("\" " ).toString() )
				.append("onClick=\"").append("desactivarBoton('").append(id).append("'); document.").append(form).append( ".submit();" ).append("\"")								
				.append(" >")
				.append( "<div class='loadingBoton' style='display:none;' id='" + id + "_loading' ></div>&nbsp;" )
				.append( nombreBoton )
				.append("</button>\n").toString();		
	}
	
	/**
	 * Button of type button whose handler is desactivarBoton with the id, then the caller's
	 * onClick, then "; ". This is buttonProgress without the tipo actions: with id b1 and onClick
	 * guardar() it writes desactivarBoton('b1');guardar(); followed by a space.
	 */
	public static String botonProgresoClick(String nombreBoton, String id, String name, String value,
			String onClick, String classEstilo, String style, String codigoExtra) {
		value = escaparHtml( value );
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		return new StringBuffer( "<button " )			
				.append("id=\"").append( id ).append("\" ")
				.append("name=\"").append(name).append("\" ")
				.append("type=\"button\" ").append( codigoExtra )				
				.append( !(value != null && value.length() > 0) ? ""
						: new StringBuffer( "value=\"" ).append( value ).append("\" " ).toString() )
				.append( !(classEstilo != null && classEstilo.length() > 0) ? ""
						: new StringBuffer( "class=\"" ).append( classEstilo ).append("\" " ).toString() )
				.append( !(style != null && style.length() > 0) ? ""
						: new StringBuffer( "style=\"" ).append( style ).append("\" " ).toString() )
				.append("onClick=\"").append("desactivarBoton('").append(id).append("');")								
				.append( !( onClick != null && onClick.length() > 0) ? "" : onClick )
				.append( "; " )							
				.append(" \"")								
				.append(" >")
				.append( "<div class='loadingBoton' style='display:none;' id='" + id + "_loading' ></div>&nbsp;" )
				.append( nombreBoton )
				.append("</button>\n").toString();		
	}
	
	/**
	 * Button whose handler calls desactivarBoton and then navigates with window.location.replace
	 * to irA, which swaps the current history entry instead of adding one, so Back skips this
	 * page. irA sits inside single quotes in a double-quoted attribute, so it must not contain
	 * either quote.
	 */
	public static String botonProgresoRef(String nombreBoton, String id, String name, String value,
			String classEstilo, String style, String irA, String codigoExtra) {
		value = escaparHtml( value );
		if (name == null || name.compareTo("") == 0)
			name = id;
		
		return new StringBuffer( "<button " )			
				.append("id=\"").append( id ).append("\" ")
				.append("name=\"").append(name).append("\" ")
				.append("type=\"button\" ").append( codigoExtra )				
				.append( !(value != null && value.length() > 0) ? ""
						: new StringBuffer( "value=\"" ).append( value ).append("\" " ).toString() )
				.append( !(classEstilo != null && classEstilo.length() > 0) ? ""
						: new StringBuffer( "class=\"" ).append( classEstilo ).append("\" " ).toString() )
				.append( !(style != null && style.length() > 0) ? ""
						: new StringBuffer( "style=\"" ).append( style ).append("\" " ).toString() )
				.append("onClick=\"")						
				.append("desactivarBoton('").append(id).append("');")
				.append( " window.location.replace('" ).append( irA ).append("');" )						
				.append(" \"")								
				.append(" >")
				.append( "<div class='loadingBoton' style='display:none;' id='" + id + "_loading' ></div>&nbsp;" )
				.append( nombreBoton )
				.append("</button>\n").toString();		
	}	
	
}
