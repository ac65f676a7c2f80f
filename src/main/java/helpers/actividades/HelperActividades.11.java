package helpers.actividades;
import cliente.pagina.contenido.actividades.ContenidoCrearEscalaCalificacion;
import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.TIPOS_CALIFICACION;

import helpers.Helper;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;
import persistencia.dominio.NotaAprobarActividad;
import persistencia.dominio.TipoCalificacion;
import persistencia.dominio.ValorCalificacion;

import server.actividades.ControlActividades;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

@SuppressWarnings( { "unchecked", "rawtypes" } )
public class HelperActividades extends Helper
{
	protected ControlActividades	controlActividades;



	/**
	 * obtiene un select con las escalas de calificacion que se ven al editar o crear una actividad
	 * 
	 * @param escala
	 *            escala que aparecera seleccionada en el select
	 * @return un String con el el html del select
	 * @throws Exception
	 */
	public String getHTMLSelectEscalaCalificacion( TipoCalificacion escala ) throws Exception
	{
		String html = "";
		try
		{
			ContenidoCrearEscalaCalificacion contenidoCrearEC = new ContenidoCrearEscalaCalificacion( pagina );
			String paginaCrearCateg = contenidoCrearEC.getPathNombrePagina();
			// The button sends the user to the scale-editing page. The current scale is marked as
			// selected by its id, so a null escala throws, and the error goes to the catch.
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm( true, "", "Use las escalas de calificación convencionales o puede crear y usar su propia escala", "Escala de calificaci&oacute;n", "TipoCalificacion", UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales( generarHTMLEscalasCalificacion( escala.getId(), "TipoCalificacion" ), "<input name=\"btnCrearEscala\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" id=\"btnCrearEscala\" onClick=\"submitCrearEscala('" + paginaCrearCateg + "')\" value=\"Editar Escalas\" />\n" ), false, false, "" );
		} catch ( Exception ee )
		{
			Utils.generarExcepcion( ee, this.getClass().getSimpleName() + ".java", "getHTMLSelectEscalaCalificacion" );
		}
		return html;
	}



	/**
	 * obtiene el select de escalas de calificacion junto con el script que actualiza la nota para aprobar
	 * 
	 * @param idEsc
	 *            id de la escala que aparecera seleccionada en el select
	 * @return un String con el el html del select
	 * @throws Exception
	 */
	public String getHTMLActualizandoEscalaCalificacion( Long idEsc ) throws Exception
	{
		// The client-side script runs right after the select is inserted, so the passing-grade
		// field matches the scale shown.
		String paginaIr = pagina.getPathPaginas() + "actividad_actualizar_nota_aprobar.jsp";
		return generarHTMLEscalasCalificacion( idEsc, "TipoCalificacion" ) + "<script> actualizarNotaAprobar('" + paginaIr + "')</script>";
	}



	/**
	 * obtiene el html para la seleccion de la nota con la cual aprueba una actividad
	 * 
	 * @return un String con el html
	 * @throws Exception
	 */
	public String getHTMLNotaParaAprobarAjax( Long idTipoCalif, NotaAprobarActividad valorAprob ) throws Exception
	{
		String html = "";
		try
		{
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm( false, "", "", "Nota para aprobar", "notaAprobarN", getHTMLDivNotaParaAprobar( idTipoCalif, valorAprob ), false, false, "" );
		} catch ( Exception ee )
		{
			Utils.generarExcepcion( ee, this.getClass().getSimpleName() + ".java", "getHTMLNotaParaAprobarAjax" );
		}
		return html;
	}



	/**
	 * obtiene el html para la seleccion de la nota con la cual aprueba una actividad
	 * 
	 * @return un String con el html
	 * @throws Exception
	 */
	public String getHTMLDivNotaParaAprobar( Long idTipoCalif, NotaAprobarActividad valorAprob ) throws Exception
	{
		String html = "";
		try
		{
			TipoCalificacion tCalif = ( TipoCalificacion ) persistencia.getObjectoPorId( "persistencia.dominio.TipoCalificacion", idTipoCalif );
			// Only numeric, text and open scales produce output. Any other type, or an unknown id,
			// returns an empty string. The text branch excludes the open scale by name, so the
			// open scale falls through to the "No Posee" branch.
			if ( tCalif != null && tCalif.getTipo().compareTo( "Numerica" ) == 0 )
			{
				// Zero is used as the id when no passing grade is stored. The "Ninguna" option is
				// then the one marked selected, as long as no stored value has id 0.
				Long idSelect = new Long( 0 );
				boolean selectNinguno = true;
				if ( valorAprob != null )
				{
					selectNinguno = valorAprob.getNotaNumerica() == null;
					if ( valorAprob.getNotaNumerica() != null )
					{
						idSelect = valorAprob.getNotaNumerica().getId();
					}
				}
				html += "  <div id=\"datosNotaAprobar\">\n";
				Vector valoresCalif = controlActividades.getValoresTipoCalificacion( tCalif.getId() );
				String opciones = UtilsGenerarHtml.genererarHtmlOpcionSelect( "", "Ninguna", selectNinguno );
				for ( int i = 0; i < valoresCalif.size(); i++ )
				{
					ValorCalificacion vc = ( ValorCalificacion ) valoresCalif.elementAt( i );
					opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect( vc.getId().toString(), vc.getNombre(), vc.getId().equals( idSelect ) );
				}
				html += TagsHTML.inputSelect( "notaAprobarN", "", "", "", "", "", true, "display:inline-block;width:40%", false, opciones ) + "<small class='text-muted'>(Mínima)</small>";
				html += "  </div>\n";
			} else if ( tCalif != null && tCalif.getTipo().compareTo( "Texto" ) == 0 && tCalif.getNombre().compareTo( TIPOS_CALIFICACION.ABIERTA ) != 0 )
			{
				html += "  <div id=\"datosNotaAprobar\">\n";
				Vector valoresCalif = controlActividades.getValoresTipoCalificacion( tCalif.getId() );
				String opciones = "";
				HashSet valoresCualitAprob = new HashSet();
				if ( valorAprob != null )
				{
					// The cast assumes getNotasCualitativas returns a HashSet. Any other Set type
					// throws a ClassCastException, and the catch reports it.
					valoresCualitAprob = ( HashSet ) valorAprob.getNotasCualitativas();
				}
				for ( int i = 0; i < valoresCalif.size(); i++ )
				{
					ValorCalificacion vc = ( ValorCalificacion ) valoresCalif.elementAt( i );
					boolean encontrado = false;
					// Values are compared by id rather than by object identity, because the stored
					// set and the scale's value list may hold different instances of the same
					// value.
					Iterator it = valoresCualitAprob.iterator();
					while ( it.hasNext() )
					{
						ValorCalificacion elem = ( ValorCalificacion ) it.next();
						if ( elem.getId().equals( vc.getId() ) )
						{
							encontrado = true;
						}
					}
					opciones += UtilsGenerarHtml.genererarHtmlOpcionSelect( vc.getId().toString(), vc.getNombre(), encontrado );
				}
				html += TagsHTML.inputSelectMultiple( "notasAprobarC", "", "", "", "", "", true, "display:inline-block;width:20%", false, opciones ) + "<small class='text-muted'>Seleccione todos los valores de la escala que dan por aprobada la actividad</small>";
				html += "  </div>\n";
			} else if ( tCalif != null && tCalif.getNombre().compareTo( TIPOS_CALIFICACION.ABIERTA ) == 0 )
			{
				html += "  <div id=\"datosNotaAprobar\">\n";
				html += "  &nbsp;&nbsp;No Posee\n";
				html += "  </div>\n";
			}
		} catch ( Exception ee )
		{
			Utils.generarExcepcion( ee, this.getClass().getSimpleName() + ".java", "getHTMLDivNotaParaAprobar" );
		}
		return html;
	}



	/**
	 * obtiene el html de la pagina para agregar o modificar una escala de calificacion
	 * 
	 * @return un String con el el html para agregar o modificar una escala de calificacion
	 * @throws Exception
	 */
	public String getHTMLAgregarModificarEscalaCalificacion( Long idEscCalif ) throws Exception
	{
		String html = "";
		try
		{
			String idTC = pagina.getParameter( "idTipoCalificacion" );
			String botonPress = pagina.getParameter( "botonPress" );
			TipoCalificacion tc = null;
			Vector valoresEsc = null;
			boolean agrElim = false;
			if ( idTC != null )
			{
				tc = ( TipoCalificacion ) persistencia.getObjectoPorId( "persistencia.dominio.TipoCalificacion", new Long( idTC ) );
				valoresEsc = controlActividades.getValoresTipoCalificacion( new Long( idTC ) );
			} else if ( botonPress != null && ( botonPress.compareTo( "Eliminar" ) == 0 || botonPress != null && botonPress.compareTo( "Agregar" ) == 0 ) )
			{
				agrElim = true;
				tc = ( TipoCalificacion ) persistencia.getObjectoPorId( "persistencia.dominio.TipoCalificacion", idEscCalif );
				valoresEsc = controlActividades.getValoresTipoCalificacion( idEscCalif );
			} else
			{
				/* Escala nueva: titulo vacio y dos valores vacios */
				tc = new TipoCalificacion();
				tc.setNombre( "" );
				ValorCalificacion vc1 = new ValorCalificacion();
				vc1.setNombre( "" );
				vc1.setTipoCalificacion( tc );
				ValorCalificacion vc2 = new ValorCalificacion();
				vc2.setNombre( "" );
				vc2.setTipoCalificacion( tc );
				valoresEsc = new Vector();
				valoresEsc.add( vc1 );
				valoresEsc.add( vc2 );
			}
			// Agregar appends one empty value to whatever was loaded above. A new scale therefore
			// starts with two empty values, and each Agregar adds one more.
			if ( botonPress != null && botonPress.compareTo( "Agregar" ) == 0 )
			{
				ValorCalificacion vc2 = new ValorCalificacion();
				vc2.setNombre( "" );
				vc2.setTipoCalificacion( tc );
				valoresEsc.add( valoresEsc.size(), vc2 );
			}
			// The delete control appears only while the scale has more than two values, so a scale
			// can never be cut below two values from this form.
			boolean eliminar = valoresEsc.size() > 2;
			Vector escalas = controlActividades.getTodasEscalasDeCalificacion();
			String titulos = "[";
			for ( int i = 0; i < escalas.size(); i++ )
			{
				TipoCalificacion tc_i = ( TipoCalificacion ) escalas.elementAt( i );
				// The title list holds the names of the other scales, so the client can reject a
				// duplicate title. With an idTipoCalificacion parameter the scale being edited is
				// left out; with idEscCalif the same applies. When both are null every name is
				// included. If both are set and differ, a name can appear twice.
				if ( idTC != null && !tc_i.getId().equals( new Long( idTC ) ) )
				{
					titulos += "'" + escaparCadenaJS( tc_i.getNombre() ) + "',";
				}
				if ( idEscCalif != null && !tc_i.getId().equals( idEscCalif ) )
				{
					titulos += "'" + escaparCadenaJS( tc_i.getNombre() ) + "',";
				}
				if ( idTC == null && idEscCalif == null )
				{
					titulos += "'" + escaparCadenaJS( tc_i.getNombre() ) + "',";
				}
			}
			// Drops the trailing comma after the last title and closes the array, e.g. "['A','B',"
			// becomes "['A','B']". When no title was added, "[" loses its only character and the
			// result is "]", length 1, which the next check turns into "[]".
			titulos = titulos.substring( 0, titulos.length() - 1 ) + "]";
			if ( titulos.length() == 1 )
			{
				titulos = "[]";
			}
			html += "      <fieldset><legend>Nueva Escala de Calificaci&oacute;n</legend>\n";
			html += "  <br>\n";
			html += "  <form name=\"nuevaEscCalif\" id=\"nuevaEscCalif\" enctype=\"multipart/form-data\" method=\"post\" action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "\">";
			html += TagsHTML.inputHidden( "botonPress", "", "" );
			html += TagsHTML.inputHidden( "indiceElim", "", "" );
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm( false, "", "", "T&iacute;tulo", "tituloEscalaCalificacion", TagsHTML.inputText( "tituloEscalaCalificacion", "", tc.getNombre(), "", "255", "Ingrese un título de la escala de calificación", true, "", false, false ), false, false, "" );
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm( false, "", "", "Valores", "", "", false, false, "" );
			html += "    <tr>\n";
			for ( int i = 0; i < valoresEsc.size(); i++ )
			{
				ValorCalificacion vc_i = ( ValorCalificacion ) valoresEsc.elementAt( i );
				String htmlElim = "";
				if ( eliminar )
				{
					htmlElim += UtilsGetHtmlResponsivo.getRefTextoBoton( "", ICONO_FA.ELIMINAR, "", "eliminarValorDeCalificacion(" + tc.getId() + "," + i + "," + titulos + ");" );
				}
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm( false, "", "", i + 1 + ")", "valoresCalificacion", TagsHTML.inputText( "valoresCalificacion", "", vc_i.getNombre(), "", "255", "Valor " + ( i + 1 ) + " en la Escala", true, "", false, false ), true, true, htmlElim );
			}
			html += "    <input name=\"addPreg\" type=\"button\" class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_AUXILIAR + "\" id=\"addPreg\" value=\"Agregar Valor\" onClick=\"agregarEscalaCalificacion(" + titulos + ");\"/>\n";
			String accion;
			// Only a form that has neither a loaded id nor an add/delete round trip counts as a
			// new scale. Every other case modifies and must carry the scale id in a hidden field.
			if ( idTC == null && !agrElim )
			{
				accion = ACCIONES_A_REALIZAR.AGREGAR_PREGUNTA_EV;
			} else
			{
				accion = ACCIONES_A_REALIZAR.MODIFICAR_PREGUNTA_EV;
				if ( agrElim )
				{
					html += TagsHTML.inputHidden( "idTipoCalificacion", "", idEscCalif.toString() );
				} else
				{
					html += TagsHTML.inputHidden( "idTipoCalificacion", "", idTC.toString() );
				}
			}
			html += TagsHTML.inputHidden( "Accion", "", accion );
			String jspResultadoAJAX = pagina.getPathPaginas() + "agregando_escala_calificacion.jsp";
			String eventoajax = " onClick=\"controlVerificarEscalaCalificacion(" + titulos + ");controlNuevaEscalaCalificacion('" + jspResultadoAJAX + "');\"";
			html += "  <br><div align=\"center\"><input class=\"" + ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR + "\" type=\"submit\" name=\"nuevaCalificacion\" value=\"Confirmar Escala\" " + eventoajax + "></div>\n" + " </form></fieldset>";
		} catch ( Exception ee )
		{
			Utils.generarExcepcion( ee, this.getClass().getSimpleName() + ".java", "getHTMLAgregarModificarEscalaCalificacion" );
		}
		return html;
	}



	/**
	 * obtiene el formulario para agregar valores a una nueva escala de calificacion
	 * 
	 * @return un String con el el html para agregar valores a una nueva escala de calificacion
	 */
	public String getHTMLValoresNuevaEscalaCalificacion()
	{
		String jspResultadoAJAX = pagina.getPathPaginas() + "agregando_escala_calificacion.jsp";
		String eventoajax = " onSubmit=\"return controlNuevaEscalaCalificacion('" + jspResultadoAJAX + "');\"";
		String html = "  <form name=\"valoresEscCalif\" id=\"valoresEscCalif\" " + eventoajax + " >\n";
		html += "  <br><div align=\"center\"><input class=\"input\" type=\"submit\" name=\"nuevaCalificacion\" value=\"Confirmar Escala\"></div>\n</form></fieldset>";
		return html;
	}



	/**
	 * Obtiene la tabla con las escalas de calificacion del profesor que esta logeado
	 * 
	 * @return un String con el html que contiene la tabla con las escalas de calificacion del profesor que se encuentra
	 *         logeado
	 * @throws Exception
	 * 
	 */
	public String getHTMLMisEscalasCalificacion() throws Exception
	{
		String html = "";
		try
		{
			Vector misEscalas = controlActividades.getMisEscalasCalificacion( pagina.getIdPersona() );
			if ( misEscalas.size() > 0 )
			{
				html += "<br/>";
				String[] columnas = { "Titulo", "Valores", "En uso" };
				html += jQueryUIPluginsTablas.getHTMLScriptTabla( "tablaMisEscalasCalificacion", true, false, true, columnas, 1, "", true, true, false, pagina.getPathRaiz(), true, true, false, false, false, false, true, jQueryUIPluginsTablas.accionJSModificar( pagina.getVistaContenido().getPathNombrePagina() + "&" + "idTipoCalificacion" + "=", "", "" ), true, jQueryUIPluginsTablas.accionJSEliminarDeUnoConVerificacion( "En uso", "=='NO' ", pagina.getVistaContenido().getPathNombrePagina() + "&" + "Accion" + "=" + ACCIONES_A_REALIZAR.ELIMINAR + "&" + "idTipoCalificacion" + "_Eliminar=", "", "", " porque la escala de calificacion se encuentra en uso" ), false, "" );
				html += "<form action=\"" + pagina.getVistaContenido().getPathNombrePagina() + "\" method=\"post\" enctype=\"multipart/form-data\" name=\"gestionEC\" id=\"gestionEC\">\n";
				html += "<fieldset>\n";
				html += "<legend> Borrar y modificar mis escalas de calificaci&oacute;n </legend>\n";
				html += "<table id=\"tablaMisEscalasCalificacion\"  class='" + ESTILOS_CSS.TABLAS + "' cellspacing='0' width='100%'  >\n";
				html += "<thead>";
				html += " <tr >\n";
				html += "    <th>idObj</th>\n";
				html += "    <th><div align=\"center\">Titulo</div></th>\n";
				html += "    <th><div align=\"center\">Valores</div></th>\n";
				html += "    <th><div align=\"center\">En uso</div></th>\n";
				html += "  </tr>\n";
				html += "</thead>";
				html += "<tbody>";
				Vector idsEscalas = new Vector();
				for ( int j = 0; j < misEscalas.size(); j++ )
				{
					TipoCalificacion tc = ( TipoCalificacion ) misEscalas.elementAt( j );
					idsEscalas.addElement( tc.getId() );
					html += " <tr class='" + ESTILOS_CSS.FILA_TABLA_DEFECTO + "'>\n";
					html += "       <td>" + tc.getId() + "</td>\n";
					// A scale used by any activity gets no edit link, and its "En uso" column
					// shows a count instead of NO. The table's delete action is allowed only when
					// that column reads 'NO'.
					int cantAct = controlActividades.getCantidadDeActividadesEscala( tc.getId() );
					if ( cantAct == 0 )
					{
						html += "       <td><a href=\"" + pagina.getVistaContenido().getPathNombrePagina() + "&" + "idTipoCalificacion" + "=" + tc.getId() + "\">" + escaparHTML( tc.getNombre() ) + "</a></td>\n";
					} else
					{
						html += "       <td>" + escaparHTML( tc.getNombre() ) + "</td>\n";
					}
					html += "    <td>";
					Vector valoresEsc = controlActividades.getValoresTipoCalificacion( tc.getId() );
					for ( int k = 0; k < valoresEsc.size(); k++ )
					{
						ValorCalificacion valorCalificacionLista = ( ValorCalificacion ) valoresEsc.elementAt( k );
						html += escaparHTML( valorCalificacionLista.getNombre() );
						if ( k < valoresEsc.size() - 1 )
						{
							html += " - ";
						}
					}
					html += "</td>";
					if ( cantAct == 0 )
					{
						html += "    <td> NO </td>\n";
					} else
					{
						html += "    <td> " + cantAct + " Act.</td>\n";
					}
				}
				html += "</tbody>";
				html += "</table>";
				html += "</fieldset>\n";
				// The ids of the listed scales are stored in the session. This only happens when
				// the list is non-empty, so an empty list leaves any earlier value in place.
				pagina.getSession().setAttribute( "idsMisCalificaciones", idsEscalas );
				html += "  </form>\n";
			}
		} catch ( Exception ee )
		{
			Utils.generarExcepcion( ee, this.getClass().getSimpleName() + ".java", "getHTMLMisEscalasCalificacion" );
		}
		return html;
	}



	private static String escaparCadenaJS( String texto )
	{
		// String.valueOf turns a null name into the text "null" rather than throwing.
		String s = String.valueOf( texto );
		StringBuilder sb = new StringBuilder( s.length() );
		for ( int i = 0; i < s.length(); i++ )
		{
			char c = s.charAt( i );
			if ( Character.isLetterOrDigit( c ) || c == ' ' )
			{
				sb.append( c );
			} else
			{
				sb.append( String.format( "\\u%04x", ( int ) c ) );
			}
		}
		return sb.toString();
	}



	// Escapes the five HTML-significant characters. The ampersand is replaced first so that the
	// entities added afterwards are not escaped a second time.
	private static String escaparHTML( String texto )
	{
		String s = String.valueOf( texto );
		return s.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" ).replace( "\"", "&quot;" ).replace( "'", "&#39;" );
	}
}
