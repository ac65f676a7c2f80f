/*
 * Builds HTML fragments as strings for server-rendered pages that use Bootstrap classes: alerts,
 * icon links, modal dialogs, grid rows, form rows, popover icons, user photos and a script that
 * swaps a stylesheet. Every method is static and keeps no state, and most place their arguments
 * into the markup verbatim, so callers pass text or HTML that is already formatted. Many thin
 * helpers only pick a CSS class, an icon constant and a color, then delegate to one general
 * builder such as getHTMLAlertaMensaje, getRefTextoBoton, getHTMLVentanaModal or
 * getHTMLPopoverIconoInformacion. The photo helpers read configured paths and check the file
 * system before choosing between an image and a fallback icon.
 */
package utils;

import cliente.pagina.Pagina;

import comun.constantes.ACCIONES_A_REALIZAR;
import comun.constantes.ICONO_FA;

import java.io.File;

import persistencia.dominio.Archivo;

import server.Server;
import server.Singleton;

import utils.mail.MailSIAT;

/**
 * Has no fields, so callers invoke its methods statically and concatenate the returned fragments
 * into a page in whatever order they need.
 */
public class UtilsGetHtmlResponsivo
{
	
	//Alertas y mensajes
	public static String getHTMLAlertaMensajePrecaucion(String titulo,String contenido)
	{
		// The non-dismissible variants pass false for cerrar, so the alert has no close button;
		// the four differ only in their Bootstrap context class and icon constant.
		return getHTMLAlertaMensaje("alert-warning", ICONO_FA.PRECAUCION, titulo, contenido,false);
	}
	
	public static String getHTMLAlertaMensajeCorrecto(String titulo,String contenido)
	{
		return getHTMLAlertaMensaje("alert-success", ICONO_FA.CORRECTO, titulo, contenido,false);
	}	
	
	public static String getHTMLAlertaMensajeAlerta(String titulo,String contenido)
	{
		return getHTMLAlertaMensaje("alert-danger", ICONO_FA.ALERTA, titulo, contenido,false);
	}	
	
	public static String getHTMLAlertaMensajeInfo(String titulo,String contenido)
	{
		return getHTMLAlertaMensaje("alert-info", ICONO_FA.INFO, titulo, contenido,false);
	}		
	
	
	/**
	 * The dismissible counterparts of the four above use the same class and icon pairs with cerrar
	 * true, which adds the fade classes and the close button.
	 */
	public static String getHTMLAlertaCerrarMensajePrecaucion(String titulo,String contenido)
	{
		return getHTMLAlertaMensaje("alert-warning", ICONO_FA.PRECAUCION, titulo, contenido,true);
	}
	
	public static String getHTMLAlertaCerrarMensajeCorrecto(String titulo,String contenido)
	{
		return getHTMLAlertaMensaje("alert-success", ICONO_FA.CORRECTO, titulo, contenido,true);
	}	
	
	public static String getHTMLAlertaCerrarMensajeAlerta(String titulo,String contenido)
	{
		return getHTMLAlertaMensaje("alert-danger", ICONO_FA.ALERTA, titulo, contenido,true);
	}	
	
	public static String getHTMLAlertaCerrarMensajeInfo(String titulo,String contenido)
	{
		return getHTMLAlertaMensaje("alert-info", ICONO_FA.INFO, titulo, contenido,true);
	}
	
	
	
	/**
	 * Uses the neutral alert-secondary class but the same INFO icon as the info variants.
	 */
	public static String getHTMLAlertaCerrarMensajeSecundario(String titulo,String contenido)
	{
		return getHTMLAlertaMensaje("alert-secondary", ICONO_FA.INFO, titulo, contenido,true);
	}
	
	
	public static String getHTMLAlertaDispositivoPC()
	{
		// Takes no input and always returns the same dismissible info alert, with a line break
		// before and after it.
		return "<br/><div class='alert alert-info alert-dismissible fade show' role='alert'><strong>Importante!</strong> Se recomienda visualizar esta página en una PC <i class='fas fa-desktop'></i><button type='button' class='close' data-dismiss='alert' aria-label='Close'><span aria-hidden='true'></span></button></div><br/>";
	}
	
	/**
	 * Has the same layout as getHTMLAlertaMensaje, but with no icon and a title that is not bold;
	 * clase is the context class, for example "alert-info". titulo must be non-null because its
	 * length is read: an empty title adds nothing, and any other title is followed by a
	 * non-breaking space so it does not run into the content.
	 */
	public static String getHTMLAlertaMensajeSinIcono(String clase, String titulo,String contenido,boolean cerrar)
	{
		// The dismiss classes and the close button come from the same flag, so they always appear
		// together or not at all.
		String classCerrar=cerrar?" alert-dismissible fade show":"";
		String botonCerrar=cerrar?" <button type='button' class='close' data-dismiss='alert' aria-label='Close'><span aria-hidden='true'>&times;</span></button>":"";
		StringBuffer  		texto=new StringBuffer();
		
		texto.append("<div class='alert ");
		texto.append(clase);
		texto.append(classCerrar);
		texto.append("' role='alert'>");
		texto.append(titulo.length()>0?titulo+"&nbsp;":"");
		texto.append(contenido);
		texto.append(botonCerrar);
		texto.append("</div>");
		
		return texto.toString();
	}
	
	/**
	 * General builder behind the colored alert helpers. The output order is the opening div with
	 * "alert " plus clase and the optional dismiss classes, then an icon whose class is
	 * ICONO_FA.ESPACIO followed by icono, then the bold title and a non-breaking space when titulo
	 * is non-empty, then the raw contenido and the optional close button. For example, clase
	 * "alert-danger", titulo "Error" and cerrar false give a danger div holding the icon,
	 * <b>Error</b>&nbsp; and the content.
	 */
	public static String getHTMLAlertaMensaje(String clase,String icono, String titulo,String contenido,boolean cerrar)
	{
		String classCerrar=cerrar?" alert-dismissible fade show":"";
		String botonCerrar=cerrar?" <button type='button' class='close' data-dismiss='alert' aria-label='Close'><span aria-hidden='true'>&times;</span></button>":"";
		StringBuffer  		texto=new StringBuffer();
		
		texto.append("<div class='alert ");
		texto.append(clase);
		texto.append(classCerrar);
		texto.append("' role='alert'>");
		// No separator is inserted between the ESPACIO prefix and icono here, so any spacing
		// between the two class names has to come from the constants themselves.
		texto.append("<i class='").append(ICONO_FA.ESPACIO).append(icono).append("'></i>");
		texto.append(titulo.length()>0?"<b>"+titulo+"</b>&nbsp;":"");
		texto.append(contenido);
		texto.append(botonCerrar);
		texto.append("</div>");
		
		return texto.toString();
	}
	
	
	/**
	 * A warning alert where img is raw markup placed before the title in place of an icon class;
	 * it has no dismiss option, and an empty titulo is skipped.
	 */
	public static String getHTMLAlertaMensajePrecaucionImg(String titulo,String img,String contenido)
	{
		//Alerta naranja-amarillo
		String html="";
		html+="<div class='alert alert-warning' role='alert'>";
		html+=img;
		html+=titulo.length()>0?"<b>"+titulo+"</b>&nbsp;":"";
		html+=contenido;
		html+="</div>";
		return html;
	}	
	
	
	//Iconos enlazados
	public static String getRefArchivos(String pagina,String titulo)
	{
		// A link labelled Archivos that opens pagina in the same window, unlike getRefArchivo,
		// which adds target _blank; the icon follows the label with the px-2 padding class.
		return "<a href=\""+pagina+"\" title=\""+titulo+"\" >"+"Archivos" +"<i class='px-2 "+ICONO_FA.ARCHIVOS+"'></i></a>";  
	}
	
	public static String getRefArchivo(String pagina,String titulo)
	{
		// Opens pagina in a new tab with the fixed label Archivo; the three-argument overload
		// below is identical except that the caller supplies the link text.
		return "<a href=\""+pagina+"\" target=\"_blank\" title=\""+titulo+"\" >"+"Archivo"+"<i class='px-2 "+ICONO_FA.ARCHIVO+"'></i></a>";  
	}
	
	public static String getRefArchivo(String textoEnlace,String pagina,String titulo)
	{
		return "<a href=\""+pagina+"\" target=\"_blank\" title=\""+titulo+"\" >"+textoEnlace+"<i class='px-2 "+ICONO_FA.ARCHIVO+"'></i></a>";  
	}
	
	public static String getRefVistaPrevia(String pagina,String onclick)
	{
		// Each named button helper delegates to the four-argument getRefTextoBoton with a fixed
		// label and icon; pagina and onclick may each be empty to leave out href or onClick, but
		// neither may be null.
		return UtilsGetHtmlResponsivo.getRefTextoBoton( "Vista Previa", ICONO_FA.VISTA_PREVIA, pagina,onclick);
	}
	
	public static String getRefBuscar(String pagina,String onclick)
	{
		return UtilsGetHtmlResponsivo.getRefTextoBoton( "Buscar", ICONO_FA.BUSCAR, pagina,onclick);
	}
	
	public static String getRefEliminar(String pagina,String onclick)
	{
		return UtilsGetHtmlResponsivo.getRefTextoBoton( "Eliminar", ICONO_FA.ELIMINAR, pagina,onclick);
	}
	
	public static String getRefAgregar(String nombre,String pagina,String onclick)
	{
		// An empty nombre keeps the default label Agregar, and any other text replaces it; for
		// example, "Nuevo curso" gives a link that reads Nuevo curso. nombre must be non-null.
		String nombreBoton="Agregar";  
		if(nombre.length()>0)
			nombreBoton=nombre;
		
		return UtilsGetHtmlResponsivo.getRefTextoBoton( nombreBoton, ICONO_FA.AGREGAR, pagina,onclick);
	}
	
	public static String getRefEditar(String pagina,String onclick)
	{
		return UtilsGetHtmlResponsivo.getRefTextoBoton( "Editar", ICONO_FA.EDITAR, pagina,onclick);
	}
	
	//Imprimir
	public static String getRefImprimir(String pagina,String onclick)
	{
		return UtilsGetHtmlResponsivo.getRefTextoBoton( "Imprimir", ICONO_FA.IMPRIMIR, pagina,onclick);
	}
	 
	
	
	
	//Actualizar
	public static String getRefActualizar(String pagina,String onclick)
	{
		return UtilsGetHtmlResponsivo.getRefTextoBoton( "Actualizar", ICONO_FA.ACTUALIZAR, pagina,onclick);
	}
	
	public static String getRefEstadisticas(String pagina,String onclick)
	{
		return UtilsGetHtmlResponsivo.getRefTextoBoton( "Estadisticas", ICONO_FA.GRAFICO, pagina,onclick);
	}
	
	/**
	 * Builds an anchor with an optional href and onClick, then the text and the icon; the inline
	 * cursor:pointer keeps the hand cursor even when href is left out, which an anchor without
	 * href does not get by default.
	 */
	public static String getRefTextoBoton(String texto,String img,String pagina,String onclick)
	{
		StringBuffer  		enlace=new StringBuffer();
		
		
		enlace.append("<a ");
		// Each attribute is written only when its argument is non-empty, so a link can be
		// href-only, onClick-only, or have neither.
		enlace.append(pagina.length()>0?"href=\""+pagina+"\"":"");
		enlace.append(onclick.length()>0?"onClick=\""+onclick+"\" ":"");		
		enlace.append(" style='cursor:pointer;' >");
		enlace.append(texto);
		enlace.append("<i class='px-2 "+img+"'></i></a>");
		
		return enlace.toString();
	}
	
	/**
	 * Works like the four-argument version, plus targetBlank: when it is true, target='_blank' is
	 * written between href and onClick so the link opens in a new tab.
	 */
	public static String getRefTextoBoton(String texto,String img,String pagina,String onclick,boolean targetBlank)
	{
		StringBuffer  		enlace=new StringBuffer();
		
		
		enlace.append("<a ");
		enlace.append(pagina.length()>0?"href=\""+pagina+"\" ":"");
		enlace.append(targetBlank?"target='_blank' ":"");
		enlace.append(onclick.length()>0?"onClick=\""+onclick+"\" ":"");		
		enlace.append(" style='cursor:pointer;' >");
		enlace.append(texto);
		enlace.append("<i class='px-2 "+img+"'></i></a>");
		
		return enlace.toString();
	}
	
	//Ventanas modales
	public static String getHTMLVentanaModalActualizaAjax(String idModal,String titulo,String idDivActualizar)
	{
		String html="";
		
		// Wraps an empty div with id idDivActualizar in a standard modal of fixed 70 percent
		// width, so other code can fill that div by its id after the page loads.
		html+= getHTMLVentanaModal( idModal, 70,titulo,"<div id='"+idDivActualizar+"'></div>");
		return html;
	}
	
	public static String getHTMLVentanaModalAutomatica(String idModal, int ancho,String titulo,String contenido)
	{
		String html="";
		
		// Unlike getHTMLVentanaModal, this sets an inline display: block on the outer div,
		// overriding the modal class's default hidden display, and both close controls use
		// data-dismiss='modal' instead of a jQuery call.
		html+="<div id='"+idModal+"' class='modal fade' role='dialog'  style='padding-right: 10px; display: block;' >\n";
		// ancho becomes a percentage max-width, so 70 gives max-width: 70%; the 1.75rem auto
		// margin centres the dialog horizontally.
		html+="  <div class='modal-dialog' style=\"margin: 1.75rem auto;max-width: "+ancho+"%;\" >\n";
		html+="    <div class='modal-content'>\n";
		
		html+="      <div class='modal-header'>\n";
		html+="        <h4 class='modal-title'>"+ titulo+"</h4>\n";
		html+="        <button type='button' class='close' data-dismiss='modal'>&times;</button>\n";
		html+="      </div>\n";
		
		html+="      <div class='modal-body'>\n";
		html+=contenido+"\n";
		html+="      </div>\n";
		
		  
		  
		html+="      <div class='modal-footer'>\n";
		html+="        <button type='button' class='btn btn-primary' data-dismiss='modal'>Cerrar</button>\n";
		html+="      </div>\n";
		
		
		html+="    </div>\n";
		html+="  </div>\n";
		html+="</div>\n";
		
		
		return html;
	}
	
	/**
	 * The standard modal shell used by the other helpers. The container scrolls vertically, and
	 * both the header x and the footer Cerrar button hide it by calling
	 * $('#idModal').modal('hide'), so idModal must be a valid id selector and unique on the page
	 * for the right dialog to close.
	 */
	public static String getHTMLVentanaModal(String idModal, int ancho,String titulo,String contenido)
	{
		String html="";
		
		html+="<div id='"+idModal+"' class='modal fade' role='dialog' style='overflow-y: scroll;'  >\n";
		html+="  <div class='modal-dialog' style=\"margin: 1.75rem auto;max-width: "+ancho+"%;\" >\n";
		html+="    <div class='modal-content'>\n";
		
		html+="      <div class='modal-header'>\n";
		html+="        <h4 class='modal-title'>"+ titulo+"</h4>\n";
		html+="        <button type='button' class='close'  onclick=\"$('#"+idModal+"').modal('hide')\" >&times;</button>\n";
		html+="      </div>\n";
		
		html+="      <div class='modal-body'>\n";
		html+=contenido+"\n";
		html+="      </div>\n";
		
		  
		  
		html+="      <div class='modal-footer'>\n";
		html+="        <button type='button' class='btn btn-primary' onclick=\"$('#"+idModal+"').modal('hide')\" >Cerrar</button>\n";
		html+="      </div>\n";
		
		
		html+="    </div>\n";
		html+="  </div>\n";
		html+="</div>\n";
		
		
		return html;
	}
	
	
	
	/**
	 * Builds the same shell as getHTMLVentanaModal, but gives the title the id idModal + "_Titulo"
	 * and the body an empty div with the id idModal + "_Contenido" so scripts can set both later;
	 * for example, idModal "m1" gives the ids m1_Titulo and m1_Contenido.
	 */
	public static String getHTMLVentanaModalConIdEnTituloyContenido(String idModal, int ancho,String titulo,String contenido)
	{
		String html="";
		html+="<div id='"+idModal+"' class='modal fade' role='dialog' style='overflow-y: scroll;'  >\n";
		html+="  <div class='modal-dialog' style=\"margin: 1.75rem auto;max-width: "+ancho+"%;\" >\n";
		html+="    <div class='modal-content'>\n";
		
		html+="      <div class='modal-header'>\n";
		html+="        <h4 id='"+idModal+"_Titulo' class='modal-title'>"+ titulo+"</h4>\n";
		html+="        <button type='button' class='close'  onclick=\"$('#"+idModal+"').modal('hide')\" >&times;</button>\n";
		html+="      </div>\n";
		
		html+="      <div class='modal-body'>\n";
		html+="<div id ='"+idModal+"_Contenido'></div>\n";		
		html+="      </div>\n";
		html+="      <div class='modal-footer'>\n";
		html+="        <button type='button' class='btn btn-primary' onclick=\"$('#"+idModal+"').modal('hide')\" >Cerrar</button>\n";
		html+="      </div>\n";
		html+="    </div>\n";
		html+="  </div>\n";
		html+="</div>\n";
		
		
		return html;
	}
	
	
	/**
	 * The same as getHTMLVentanaModal with no footer, which leaves the header x as the only close
	 * control in the generated markup.
	 */
	public static String getHTMLVentanaModalSinBotonCerrar(String idModal, int ancho,String titulo,String contenido)
	{
		String html="";
		
		html+="<div id='"+idModal+"' class='modal fade' role='dialog' style='overflow-y: scroll;'  >\n";
		html+="  <div class='modal-dialog' style=\"margin: 1.75rem auto;max-width: "+ancho+"%;\" >\n";
		html+="    <div class='modal-content'>\n";
		
		html+="      <div class='modal-header'>\n";
		html+="        <h4 class='modal-title'>"+ titulo+"</h4>\n";
		html+="        <button type='button' class='close'  onclick=\"$('#"+idModal+"').modal('hide')\" >&times;</button>\n";
		html+="      </div>\n";
		
		html+="      <div class='modal-body'>\n";
		html+=contenido+"\n";
		
		html+="      </div>\n"; 
		
		
		html+="    </div>\n";
		html+="  </div>\n";
		html+="</div>\n";
		
		
		return html;
	}
	
	
	/**
	 * This variant puts an inline z-index of 100 on the outer div, closes through
	 * data-dismiss='modal' rather than a jQuery hide call, and lacks the overflow-y scrolling
	 * style of getHTMLVentanaModal.
	 */
	public static String getHTMLVentanaModalPExterna(String idModal, int ancho,String titulo,String contenido)
	{
		String html="";
		
		html+="<div id='"+idModal+"' class='modal fade' role='dialog' style=\"z-index: 100;\" >\n";
		html+="  <div class='modal-dialog' style=\"margin: 1.75rem auto;max-width: "+ancho+"%;\" >\n";
		html+="    <div class='modal-content'>\n";
		
		html+="      <div class='modal-header'>\n";
		html+="        <h4 class='modal-title'>"+ titulo+"</h4>\n";
		html+="        <button type='button' class='close' data-dismiss='modal'>&times;</button>\n";
		html+="      </div>\n";
		
		html+="      <div class='modal-body'>\n";
		html+=contenido+"\n";
		html+="      </div>\n";
		
		  
		  
		html+="      <div class='modal-footer'>\n";
		html+="        <button type='button' class='btn btn-primary' data-dismiss='modal'>Cerrar</button>\n";
		html+="      </div>\n";
		
		
		html+="    </div>\n";
		html+="  </div>\n";
		html+="</div>\n";
		
		
		return html;
	}
	
	//Columnas y botones
	public static String getHTMLDosColumnasIguales(String col1,String col2)
	{
		// The equal-column helpers split Bootstrap's 12-unit row evenly (two columns of 6, three
		// of 4, four of 3), all with the md breakpoint, so the columns stack on narrow screens.
		String html="";
		
		html+="<div class='row' >\n";
		html+="  <div class='col-md-6'>\n"+col1+"</div>\n";
		html+="  <div class='col-md-6'>\n"+col2+"</div>\n";
		html+="</div>\n";
		
		
		return html;
	}
	
	public static String getHTMLTresColumnasIguales(String col1,String col2,String col3)
	{
		String html="";
		
		html+="<div class='row' >\n";
		html+="  <div class='col-md-4'>\n"+col1+"</div>\n";
		html+="  <div class='col-md-4'>\n"+col2+"</div>\n";
		html+="  <div class='col-md-4'>\n"+col3+"</div>\n";
		html+="</div>\n";
		
		
		return html;
	}
	
	
	public static String getHTMLCuatroColumnasIguales(String col1,String col2,String col3,String col4)
	{
		String html="";
		
		html+="<div class='row' >\n";
		html+="  <div class='col-md-3'>\n"+col1+"</div>\n";
		html+="  <div class='col-md-3'>\n"+col2+"</div>\n";
		html+="  <div class='col-md-3'>\n"+col3+"</div>\n";
		html+="  <div class='col-md-3'>\n"+col4+"</div>\n";
		html+="</div>\n";
		
		
		return html;
	}
	
	
	public static String getHTMLDosColumnasAnchoEnLinea(int ancho1,String col1,String col2)
	{
		String html="";
		
		html+="<div class='row' >\n";
		// col-N with no breakpoint keeps the split on every screen size, unlike
		// getHTMLDosColumnasAncho, which uses col-md-N. The second column takes the rest of 12, so
		// ancho1 4 gives col-4 and col-8; ancho1 needs to be in 1..11 for both widths to be grid
		// sizes.
		html+="  <div class='col-"+ancho1+"'>\n"+col1+"</div>\n";
		html+="  <div class='col-"+(12-ancho1)+"'>\n"+col2+"</div>\n";
		html+="</div>\n";
		
		
		return html;
	}
	
	public static String getHTMLTresColumnasEnLinea(int ancho1,int ancho2,int ancho3,String col1,String col2,String col3)
	{
		String html="";
		
		html+="<div class='row' >\n";
		// The widths go in as given: 2, 8 and 2 fill one row exactly, while a sum above 12 makes
		// Bootstrap wrap the extra columns onto a new line.
		html+="  <div class='col-md-"+ancho1+"'>\n"+col1+"</div>\n";
		html+="  <div class='col-md-"+ancho2+"'>\n"+col2+"</div>\n";
		html+="  <div class='col-md-"+ancho3+"'>\n"+col3+"</div>\n";
		html+="</div>\n";
		
		
		return html;
	}
	
	public static String getHTMLDosColumnasAncho(int ancho1,String col1,String col2)
	{
		String html="";
		
		html+="<div class='row' >\n";
		html+="  <div class='col-md-"+ancho1+"'>\n"+col1+"</div>\n";
		html+="  <div class='col-md-"+(12-ancho1)+"'>\n"+col2+"</div>\n";
		html+="</div>\n";
		
		
		return html;
	}
	
	
	public static String getHTMLDosBotonesIguales(String boton1,String boton2)
	{
		String html="";
		
		html+="<div class='row' >\n";
		// Each button sits centred in its own half-width cell, pushed down 10px; the md breakpoint
		// stacks them on small screens, whereas getHTMLDosBotonesIgualesEnLinea uses col-6 and
		// keeps them side by side.
		html+="  <div class='col-md-6' style='padding-top:10px'><center> "+boton1+"</center></div>\n";
		html+="  <div class='col-md-6' style='padding-top:10px'><center>"+boton2+"</center></div>\n";
		html+="</div>\n";
		
		
		return html;
	}
	
	public static String getHTMLDosBotonesIgualesEnLinea(String boton1,String boton2)
	{
		String html="";
		
		html+="<div class='row' >\n";
		html+="  <div class='col-6' style='padding-top:10px'><center> "+boton1+"</center></div>\n";
		html+="  <div class='col-6' style='padding-top:10px'><center>"+boton2+"</center></div>\n";
		html+="</div>\n";
		
		return html;
	}
	
	public static String getHTMLTresBotonesIguales(String boton1,String boton2,String boton3)
	{
		String html="";
		
		html+="<div class='row' >\n";
		// Three centred buttons in thirds of the row, which stack on small screens like the
		// two-button md version.
		html+="  <div class='col-md-4' style='padding-top:10px'><center> "+boton1+"</center></div>\n";
		html+="  <div class='col-md-4' style='padding-top:10px'><center>"+boton2+"</center></div>\n";
		html+="  <div class='col-md-4' style='padding-top:10px'><center>"+boton3+"</center></div>\n";
		html+="</div>\n";
		
		return html;
	}
	
	

	/**
	 * Lays out one form row on the 12-column grid, with the label in 3 columns and the input in 9,
	 * or 3/6/3 when conTextoAuxiliar reserves a third cell for helper text. conAyuda puts a
	 * popover help button inside the label, and codHtml chooses whether textoAuxiliar goes in raw
	 * or wrapped in muted small text. An empty label leaves the first cell empty but present, so
	 * the input keeps its alignment.
	 */
	public static String getHTMLElementoForm(boolean conAyuda,String tituloAyuda,String textoAyuda,String label,String idInput,String input,boolean conTextoAuxiliar,boolean codHtml,String textoAuxiliar)
	{
		String html="";
		// col3 stays 0 without helper text, but it is read only inside the conTextoAuxiliar
		// branch, so col-sm-0 is never written.
		int col1=3,col2=9,col3=0;
		if(conTextoAuxiliar)
		{
			col2=6;
			col3=3; 
		}
		html+="<div class='form-group row' >\n";
		html+="  <div class='col-sm-"+col1+" col-form-label' >\n";
		String ayuda="";
		// The help button carries data-toggle='popover', with tituloAyuda as its title and
		// textoAyuda as its content; Bootstrap popovers are opt-in and need page script to
		// initialise them, which this method does not write.
		if(conAyuda)
			ayuda="<button  type='button'  class='btn' style='background:none;border:0;padding:0;' data-toggle='popover'  data-placement='top'  title='"+tituloAyuda+"' data-content='"+textoAyuda+"' >"+"<i class='"+ICONO_FA.ESPACIO+ICONO_FA.AYUDA+"' style='color:#5bc0de'></i></button>";
		
		if(label.length()>0)
			html+="<b ><label for='"+idInput+"'>"+ayuda+label+"</label></b>";

		html+="</div>\n";
		html+="  <div class='col-sm-"+col2+"'>\n"+input+"</div>";
		
		// The else belongs to the inner if on codHtml, so when conTextoAuxiliar is false no
		// helper-text cell is added at all.
		if(conTextoAuxiliar)
			if(codHtml)
				html+="  <div class='col-sm-"+col3+"'>\n"+textoAuxiliar+"</div>";
			else
				html+="  <div class='col-sm-"+col3+"'>\n <small class='text-muted'>"+textoAuxiliar+"</small></div>";

		html+="</div>\n";
		
		return html;
	}
	
	
	
	/**
	 * Read-only counterpart of getHTMLElementoForm, with a bold label in 3 columns and the value
	 * in 9; any helper text is appended inside the value cell rather than in its own column.
	 */
	public static String getHTMLMostrarElementoForm(String label,String valorInput,boolean conTextoAuxiliar,String textoAuxiliar)
	{
		
		String html="";
		
		html+="<div class='form-group row' >\n";
		html+="  <div class='col-sm-3' >\n";
		if(label.length()>0)
			html+="<b style='text-align:right'>"+label+"</b>";
		
		html+="</div>\n";
		html+="  <div class='col-sm-9'>\n"+valorInput;
		if(conTextoAuxiliar)
			html+=" <small class='text-muted'>"+textoAuxiliar+"</small>";

		html+="</div>\n";
		html+="</div>\n";
		
		return html;
	}
	
	//Iconos con Popover
	//Analisis antivirus
	public static String getHTMLAnalisisAntivirusArchivo(Archivo archivo)
	{
		// Maps the three states of getEscaneadoOk to an icon pair: null means the scan could not
		// run (light blue), true means clean (green check), and false means possibly infected (red
		// alert). A null archivo gives an empty string, and because each case passes a non-empty
		// popover text, the icon is always wrapped in a popover button.
		String html="";
		if(archivo == null)
			return html;
		if(archivo.getEscaneadoOk()==null)
			html=getHTMLPopoverIconoDoble("virus_"+archivo.getId(),ICONO_FA.VIRUS,ICONO_FA.VIRUS_SIN_ANALIZAR, "#5bc0de" ,"","No pudo escanearse con el antivirus");
		else if (archivo.getEscaneadoOk()==true)
			html=getHTMLPopoverIconoDoble("virus_"+archivo.getId(),ICONO_FA.VIRUS,ICONO_FA.CORRECTO, "green" ,"","No se encuentra infectado");
		else
			html=getHTMLPopoverIconoDoble("virus_"+archivo.getId(),ICONO_FA.VIRUS,ICONO_FA.ALERTA, "red" ,"","Posiblemente infectado");

		return html;
	}
	
	
	
	public static String getHTMLArchivoDevolucionSin()
	{
		String html="";
		 
		
		// Takes no input and always returns the same red icon pair with the popover text Sin
		// devolución.
		html=getHTMLPopoverIconoDoble("dev",ICONO_FA.NUEVO_ARCHIVO,ICONO_FA.CLIP, "red" ,"","Sin devolución");
			
		return html;
	}
	
	public static String getHTMLArchivoDevolucionSoloArchivo(String pagina)
	{
		String html="";
		 
		
		// Uses the same two icons as the other devolución helpers, with blue as the second color,
		// linked to pagina in a new tab; red marks no return, blue marks a file only and green
		// marks data.
		html+="<a href=\""+pagina+"\" target=\"_blank\" title=\"Archivo devolución\" >"+TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO,ICONO_FA.CLIP, "black", "blue")+"</a>"; 
			
		return html;
	}
	
	public static String getHTMLArchivoDevolucionConDatos(String onclick)
	{
		String html="";
		// Opens the data through the caller's onclick script; data-toggle='modal' is set with no
		// data-target, so which dialog opens is up to onclick.
		html="<a onclick=\""+onclick+"\" data-toggle='modal'  title=\"Datos devolución\" >"+TagsHTML.iconoDoble(ICONO_FA.NUEVO_ARCHIVO,ICONO_FA.CLIP, "black", "green" )+"</a>";
			
		return html;
	}
	
	//Iconos de información
	public static String getHTMLIconoInformacionPrecaucion(String tituloAyuda,String textoAyuda)
	{
		// The icons do not pair one-to-one with the alert helpers: Precaucion uses the ALERTA icon
		// in orange, while Alerta below uses the PRECAUCION icon in red.
		return getHTMLPopoverIconoInformacion(ICONO_FA.ALERTA,"orange",tituloAyuda,textoAyuda);
	}
	
	public static String getHTMLIconoInformacionInfo(String tituloAyuda,String textoAyuda)
	{
		return getHTMLPopoverIconoInformacion(ICONO_FA.INFO,"#5bc0de",tituloAyuda,textoAyuda);
	}	
	
	public static String getHTMLIconoInformacionAlerta(String tituloAyuda,String textoAyuda)
	{
		return getHTMLPopoverIconoInformacion(ICONO_FA.PRECAUCION,"red",tituloAyuda,textoAyuda);
	}	
	
	
	public static String getHTMLIconoInformacionCorrecto(String tituloAyuda,String textoAyuda)
	{
		return getHTMLPopoverIconoInformacion(ICONO_FA.CORRECTO,"green",tituloAyuda,textoAyuda);
	}
	
	public static String getHTMLIconoInformacionOtro(String tituloAyuda,String textoAyuda)
	{
		return getHTMLPopoverIconoInformacion(ICONO_FA.AYUDA,"blue",tituloAyuda,textoAyuda);
	}
	
	
	public static String getHTMLPopoverTextoInformacion(String texto,String tituloAyuda,String textoAyuda)
	{
		String html="";
		// The same popover button as the icon variants, but its visible content is the caller's
		// texto, which may itself be markup.
		html="<button type='button' class='btn' style='background:none;border:0;padding:0' data-toggle='popover'  data-placement='top'  title='"+tituloAyuda+"' data-content='"+textoAyuda+"' >"+texto+"</button>";
		return html;
	}
	
	public static String getHTMLPopoverTextoInformacionDestacado(Long id, String texto,String tituloAyuda,String textoAyuda)
	{
		String html="";
		
		// A highlighted variant: a white background, bold text followed by a green CORRECTO icon,
		// then an empty anchor named Ancla_ult_mod after the button, so the page can jump to it
		// with #Ancla_ult_mod.
		html="<button type='button' class='btn' style='background:white;border:1;padding:1' data-toggle='popover'  data-placement='top'  title='"+tituloAyuda+"' data-content='"+textoAyuda+"'><b>"+texto+"</b>"+TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.CORRECTO,1,"","","color:green;")+"</button><a id='Ancla_ult_mod' name='Ancla_ult_mod' ></a> ";
		return html;
	}
	
	public static String getHTMLPopoverIconoInformacion(String icono,String colorIcono,String tituloAyuda,String textoAyuda )
	{
		String html="";  
		
		// An empty colorIcono falls back to black; a null value would throw because compareTo is
		// called on it.
		if(colorIcono.compareTo("")==0)
			colorIcono="black";
		html="<button type='button' class='btn' style='background:none;border:0;padding:0' data-toggle='popover'  data-placement='top'  title='"+tituloAyuda+"' data-content='"+textoAyuda+"' >"+"<i class='"+ICONO_FA.ESPACIO+icono+"' style='color:"+colorIcono+"'></i>"+"</button>";
		return html;
	}
	
	 
	
	public static String getHTMLPopoverImagen(String idTooltip, String rutaImg,String tituloAyuda,String textoAyuda )
	{
		//Icono de la caja ayuda
		String html="";
		// The popover button wraps the 24x24 image only when the title or the text is non-empty,
		// otherwise the bare img is returned; the same test is repeated after the image so the
		// opening and closing tags always match.
		if(tituloAyuda.compareTo("")!=0 || textoAyuda.compareTo("")!=0)
			html+="<button class='btn' type='button' data-toggle='popover' data-placement='top' style='background:none;border:0;padding:0'   title='"+tituloAyuda+"' data-content='"+textoAyuda+"' >";
		
		html+="<img src=\""+rutaImg+"\" width=\"24\" height=\"24\" />";  
			
		if(tituloAyuda.compareTo("")!=0 || textoAyuda.compareTo("")!=0)
			html+="</button>";
		return html;
	}
	 
	
	public static String getHTMLPopoverIconoDoble(String idTooltip, String nombreIcono1, String nombreIcono2,String color,String tituloAyuda,String textoAyuda )
	{
		//Icono de la caja ayuda
		String html="";
		if(tituloAyuda.compareTo("")!=0 || textoAyuda.compareTo("")!=0)
			html+="<button class='btn' type='button' data-toggle='popover' data-placement='top' style='background:none;border:0;padding:0'   title='"+tituloAyuda+"' data-content='"+textoAyuda+"' >";
		
		// Black and color are passed as the two colors, in the same order as the two icon names.
		html+=TagsHTML.iconoDoble(nombreIcono1, nombreIcono2,"black", color);
			
		if(tituloAyuda.compareTo("")!=0 || textoAyuda.compareTo("")!=0)
			html+="</button>";
		return html;
	}
	
	public static String getHTMLPopoverIconoDobleIzq(String idTooltip, String nombreIcono1, String nombreIcono2,String color,String tituloAyuda,String textoAyuda )
	{
		//Icono de la caja ayuda
		String html="";
		if(tituloAyuda.compareTo("")!=0 || textoAyuda.compareTo("")!=0)
			html+="<button class='btn' type='button' data-toggle='popover' data-placement='top' style='background:none;border:0;padding:0'   title='"+tituloAyuda+"' data-content='"+textoAyuda+"' >";
		
		// Identical to getHTMLPopoverIconoDoble, except that it delegates the icon pair to
		// TagsHTML.iconoDobleIzq.
		html+=TagsHTML.iconoDobleIzq(nombreIcono1, nombreIcono2,"black", color);
			
		if(tituloAyuda.compareTo("")!=0 || textoAyuda.compareTo("")!=0)
			html+="</button>";
		return html;
	}	
	
	public static String getHTMLIconoModal(String icono, String onclick, String idModal)
	{
		// An anchor that opens a modal. onClick is added only for a non-empty onclick, and
		// data-target only for a non-empty idModal, with a # prefix added, so "m1" gives
		// data-target='#m1'; both arguments must be non-null.
		return "<a "+ (onclick.length()>0? " onclick=\""+onclick+"\" ":"")+"   data-toggle='modal' " +(idModal.length()>0?"data-target='#"+idModal+"'" : "")+ " >"+"<i class='"+ICONO_FA.ESPACIO+icono+"' style='cursor:pointer;'></i>"+"</a>";
	}

	public static String getHTMLIconoInfoModal(String onclick, String idModal)
	{
		// The same as getHTMLIconoModal, with the icon fixed to INFO in light blue.
		return "<a "+ (onclick.length()>0? " onclick=\""+onclick+"\" ":"")+"   data-toggle='modal' " +(idModal.length()>0?"data-target='#"+idModal+"'" : "")+ " >"+"<i class='"+ICONO_FA.ESPACIO+ICONO_FA.INFO+"' style='color:#5bc0de;cursor:pointer;'></i>"+"</a>";
	}
	
	public static String getHTMLIconoEnvioMailModal(String email)
	{
		 
		// The anchor's attributes come from MailSIAT.onClicEnvioMail with the ENVIAR_MAILITO
		// action and email as the third argument; email also serves as the hover title.
		return "<a "+ MailSIAT.onClicEnvioMail(ACCIONES_A_REALIZAR.ENVIAR_MAILITO,"",email,"","")+ " title='"+email+"'>"+"<i class='"+ICONO_FA.ESPACIO+ICONO_FA.MAIL+"' style='color:blue;cursor:pointer;'></i>"+"</a>";
	}

	
	public static String getHTMLOpcionSubmenu(String enlace,String pathImagen,String tituloSeccion,String descripcionSeccion,String altImg)
	{
		String html="";
		
		html+="<div class='row' >\n";
		// One menu entry as a grid row: a 32x32 image link in a 1-column cell, then the link to
		// enlace with tituloSeccion and the description in the 11-column cell, followed by a line
		// break.
		html+="  <div class='col-sm-1'>\n<div style='text-align:left'> <a href=\""+enlace+"\"><img src=\""+pathImagen+"\" alt=\""+altImg+"\" width=\"32\" height=\"32\"/></a></div></div>\n";		
		html+="  <div class='col-sm-11'>\n<b><a href=\""+enlace+"\" title="+tituloSeccion+"</a></b><br/>"+ descripcionSeccion +"</div>\n";
		html+="</div><br/>\n";
		
		return html;
	}
	
	
	public static String getHTMLOpcionSubmenuIcono(String enlace,String icono,String tituloSeccion,String descripcionSeccion,String altImg)
	{
		String html="";
		
		html+="<div class='row' >\n";
		// The same layout as getHTMLOpcionSubmenu, but icono is raw markup placed inside the link
		// in place of an img.
		html+="  <div class='col-sm-1'>\n<div style='text-align:left'> <a href=\""+enlace+"\">"+icono+"</a></div></div>\n";		
		html+="  <div class='col-sm-11'>\n<b><a href=\""+enlace+"\" title=\""+tituloSeccion+"</a></b><br/>"+ descripcionSeccion +"</div>\n";
		html+="</div><br/>\n";
		
		return html;
	}

	public static String getHTMLAlertaMensajeCerrar(String contenido)
	{
		String html="";
		// A dismissible warning alert with no title or icon; contenido goes in verbatim before the
		// close button.
		html+="<div class='alert alert-warning alert-dismissible fade show' role='alert'>"+contenido+"<button type='button' class='close' data-dismiss='alert' aria-label='Close'><span aria-hidden='true'></span></button></div>";
		
		return html;
	}
	
	
	
	public static String getHTMLAgruparAclCampo(String acl, String campo)  
	{
		 
		  // Shows acl as a grey addon to the left of campo inside an input-group, with inline
		  // padding, border and background so its look does not depend on a stylesheet class;
		  // campo is the field markup.
		  return "<div class='input-group'><span class='input-group-addon' style='text-align: center;background-color: #eee;padding:6px 12px;border: 1px solid #ccc;' >"
			  +acl+"</span>"
			  +campo+"</div>";
		  					
	}
	
	public static String getHTMLAgruparCampoAcl(String campo, String acl)  
	{		 
		  // Mirrors getHTMLAgruparAclCampo, with the addon placed after the field.
		  return "<div class='input-group'>"+campo
			+"<span class='input-group-addon'  style='text-align: center;background-color: #eee;padding:6px 12px;border: 1px solid #ccc;' >"+acl
			+"</span></div>";
		  					
	}
	
	//Fotos
	
	
	public static String getImagenUsuario(String tamanoIcono, String tamanoMinImg,String tamanoMaxImg, String fotoPerfilUsr,String usuario)
	{
		String html="";
		// Falls back to a user icon of size tamanoIcono em when there is no photo name or the file
		// is missing under PATH_FOTOS_ALUMNOS. The existence check uses that absolute path while
		// the src uses HOME_DIR_RELATIVO_FOTOS_ALUMNOS, so both constants must point at the same
		// folder.
		if(fotoPerfilUsr==null)
			html="<i style='font-size:"+tamanoIcono+"em' class='"+ICONO_FA.USUARIO+"'></i>";
		else
		{
			String fotoPerfil=Singleton.HOME_DIR_RELATIVO_FOTOS_ALUMNOS+fotoPerfilUsr;
			File foto=new File(Singleton.PATH_FOTOS_ALUMNOS+fotoPerfilUsr);
			if(!foto.exists())
			{
				html="<i style='font-size:"+tamanoIcono+"em' class='"+ICONO_FA.USUARIO+"'></i>";
			}
			else
			{
				// Appending the current time in milliseconds as a query string makes each render a
				// different URL, so the browser refetches a photo replaced under the same name.
				// The min and max sizes bound both width and height (90 to 93 px for the grande
				// preset), and the 50% radius crops the image to a circle.
				html="<img src=\""+fotoPerfil+"?"+System.currentTimeMillis()+"\" alt=\""+usuario+"\" title=\""+usuario+"\" "+
						 "style='min-height:"+tamanoMinImg+"px;max-height:"+tamanoMaxImg+"px;min-width:"+tamanoMinImg+"px;max-width:"+tamanoMaxImg+"px;"+
						 "border-radius: 50%;-webkit-border-radius: 50%;' border=0 />\n";
			}
		}
		
		return html;
	}
	
	public static String getPathImagenUsuario(String fotoPerfil,Pagina pagina)
	{
		// Returns a URL, not markup: the relative photo path when the file exists under pagina's
		// absolute photo folder, otherwise defecto.jpg under pagina.getPathFotos(). The check uses
		// pagina's path while the result uses Singleton's, so both must refer to the same folder.
		String pathFoto=Singleton.HOME_DIR_RELATIVO_FOTOS_ALUMNOS+fotoPerfil;
		File foto=new File(pagina.getPathFotosAbsoluto()+fotoPerfil);
		if(!foto.exists())
			pathFoto=pagina.getPathFotos()+"defecto.jpg";
		
		return 	pathFoto;
	}
	
	public static String getImagenUsuarioGrande(String fotoPerfil,String usuario)
	{
		// The size presets are the icon size in em, then the photo's minimum and maximum pixels:
		// grande is 6.5em and 90 to 93px, mediana 3.8em and 60 to 62px, and chica 1.7em and 30 to
		// 31px.
		return getImagenUsuario("6.5","90","93",fotoPerfil,usuario);
	}



	public static String getImagenUsuarioMediana(String fotoPerfil,String usuario)
	{
		return getImagenUsuario("3.8","60","62",fotoPerfil,usuario);
	}
	
	public static String getImagenUsuarioChica(String fotoPerfil,String usuario)
	{
		return getImagenUsuario("1.7","30","31",fotoPerfil,usuario);
	}
	
	//tabla
	public static String cambiarEstiloDatatable(String pathRaiz,String version)
	{
		
		// Builds a script that, once the DOM is ready, points the element with id estiloDatatable
		// at the Bootstrap 4 DataTables stylesheet under pathRaiz. version is added as a query
		// parameter so a new value makes the browser load the file again. The page must already
		// contain an element with that id.
		String carpetaDTable=pathRaiz+"js/jQuery/pluging/tablas/DataTables-1.10.18/DataTables-1.10.18/css/dataTables.bootstrap4.min.css?version="+version;
		String html="  <script type=\"text/javascript\">";
		html+="  $(document).ready(function(){";
		html+="      $(\"#estiloDatatable\").attr(\"href\", '"+carpetaDTable+"')";
		
		html+="   })";
		
		html+="  </script>";
		
		return html;
	}
	
	
	
	//Banner organizacion
	
	public static String getHTMLMensajeBannerOrganizacion(String pathImg)
	{
		String html="";
		// A null or empty path gives an empty string, so callers can append the result
		// unconditionally.
		if(pathImg != null && pathImg.compareTo("")!=0)
			html+="<img src=\""+pathImg+"\" alt=\"Logo de la organización\" style=\"width:100%\" border=\"0\" /> ";
		return html;
	}
	
	//Alerta Versión anterior del sistema
	public static String getHTMLAlertaVersionSiat__()
	{
		String html="";
		// A danger alert whose content embeds a large button linking to
		// Server.APLICACION_ANTERIOR; it cannot be dismissed because it goes through
		// getHTMLAlertaMensajeAlerta.
		html+=getHTMLAlertaMensajeAlerta("Atención","Esta sección no se encuentra adaptada a múltiples dispositivos, para visualizarla ingrese a la  <a class='btn btn-danger btn-lg' href='"+Server.APLICACION_ANTERIOR+"'>Versión Anterior del Sistema</a>"); 
		return html;
	}
	
	
	
	
	
}
