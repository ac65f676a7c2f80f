package helpers.videoconferencia;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;
import java.util.HashSet;
import java.util.Iterator;
import persistencia.dominio.Videoconferencia;
import persistencia.dominio.VideoconferenciaCompartir;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;
import utils.js.jQueryUIPluginsTablas;

/**  helper del objeto videoconferencia   */
public class HelperVideoconferencia extends Helper
{
	// compartir video
	/** devuelve el html del modal para compartir videoconferencia  */
	public String getHTMLCompartirModalVideoconferencia() throws Exception
									
	{
		String 	html=""; 
        
		try
		{
			String idVideo=pagina.getParameter("idVideoconferencia");		
			// The id must parse as a Long; a missing or non-numeric idVideoconferencia throws here
			// and no form is built.
			Videoconferencia video=(Videoconferencia)persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia",new Long(idVideo));
			html+="<form name='envioCompartir' id='envioCompartir' >";		
			html+=TagsHTML.inputHidden("IdVideoCompartir","",idVideo);					
			html+=UtilsGetHtmlResponsivo.getHTMLMostrarElementoForm("Nombre:",video.getNombreMostrar(),false,"");
		
			String paginaProcEnvio=  pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+
			"ajaxInvocadoPor"+"=Videoconferencia&"+"ajaxAccion"+"=compartirVideo";	
	
			html+="<b style='text-align:right'>Datos para invitar personas</b>";
			
			// The form starts with one invitee row; the page script is expected to raise these
			// counters as it adds and removes rows.
			html+=TagsHTML.inputHidden("CantidadCompartir","","1");
			html+=TagsHTML.inputHidden("CompartirActivos","","1");
			
			String col1=TagsHTML.inputText("nombrePersonaCompartida_1","","","","20","Nombre y Apellido",false,"",false,false);				
			String col2=TagsHTML.inputEmail("email_1","","","","","Email",false,"",false);							
			String col3=TagsHTML.inputCheckbox(PARAMETROS_PAGINAS.SELECCIONO_CHECKBOX+"_1","","Moderador","","","","",false,"",false,"Es moderador");
			html+="<div id='opcion_1'>";
			// Each row carries its own removal flag, so a removed row keeps its slot and the
			// numbering of the others does not shift.
			html+=TagsHTML.inputHidden("OpcionEliminada_1","","No");
			html+=	UtilsGetHtmlResponsivo.getHTMLDosColumnasAncho
				(1,
				UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales
					(					
					"<div id='EliminarOpcion_1' style='display:none'>"+  
					TagsHTML.icon(ICONO_FA.ELIMINAR,1,"eliminarOpcionCompartirVideo('1')","Eliminar opción 1","")+
					"</div>",
					"<b style='text-align:right'>1:</b>"	
					),
					UtilsGetHtmlResponsivo.getHTMLTresColumnasIguales
					(
						col1,col2,col3
					)
				);
			html+="</div>";	
			
			// Empty placeholder where the script inserts the extra invitee rows.
			html+="<div id='nuevaOpcion'></div>";
			html+=TagsHTML.botonSubmenu("Agregar","","Agregar",ICONO_FA.AGREGAR,"Agregar persona","agregarOpcionPersCompartirVideo();",false,"");
		
			
			html+="<br><br>"+UtilsGetHtmlResponsivo.getHTMLAlertaMensaje("alert-info",	ICONO_FA.COMPARTIR,"",	"Al compartir una videoconferencia las personas obtendrán en su correo electrónico el enlace para acceder a la sala.<br>"+
			TagsHTML.icon(ICONO_FA.ESPACIO+ICONO_FA.GRAFICO,1,"","","")+
			"En las estadísticas que registra Evelia, sobre la sala, no se visualizarán datos para las personas que ingresen mediante el correo electrónico."
			,false);
			
			html+="<center><input type='button' class='"+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"' onclick=\"enviarCompartir('"+paginaProcEnvio+"')\" value='Invitar personas' ></center><br/>";		
			html+="</form>";
			
			// listado de personas ya invitadas al video
			html+="<div id='divActualizarEnvio'>"+getHTMLDatosCompartirVideo(idVideo)+"</div>";
		}	
		catch (Exception  ee) 
		{Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","getHTMLCompartirModalVideoconferencia");}
		return html; 
	}
	
	/** devuelve el html con el listado de personas invitadas a la videoconferencia  */
	public String getHTMLDatosCompartirVideo(String idVideo) throws Exception
									
	{
		String 	html=""; 
        
		try
		{			
			Videoconferencia 	video=(Videoconferencia)	persistencia.getObjectoPorId("persistencia.dominio.Videoconferencia",new Long(idVideo));	
			
			html+="<b style='text-align:right'>Listado de personas invitadas</b>";
			// The script targets the id tablaPersonas, which must match the id of the table
			// written below.
			html+=jQueryUIPluginsTablas.getHTMLScriptTabla
					(
					"tablaPersonas",
					false, false,false,
					new String[0],
					0,
					"",true,true,false,
					pagina.getPathRaiz(),
					false,
					false,//mostrarBotonesDeshacerRehacer
					false,
					false,//mostrarBotonBorrarDuplicados
					false,//mostrarExportarWord
					false,//mostrarExportarPDF
					false,//autoWidth
					"",
					false,//bTablasExtensas
					"",false,"");	

			html+="<br/><table class=\""+ESTILOS_CSS.TABLAS_COMPRIMIDA+"\" id=\"tablaPersonas\"  width=\"100%\" >";
			html+=" <thead>\n";
			html+="<tr><th>Persona</th><th>Email</th><th>Es moderador</th><th>Fecha</th></tr>";
			html+=" </thead>\n";					
		
			// A set holding these objects gives no fixed order, so rows come in iteration order
			// and the script handles any sorting.
			HashSet compartidos=(HashSet)video.getCompartir();				
			Iterator it=compartidos.iterator();
			while(it.hasNext())
			{
				VideoconferenciaCompartir comp=(VideoconferenciaCompartir)it.next();
						
				String fechaFin=Utils.getStrSqlDate(comp.getFecha());
				String horaFin=" "+Utils.getHoraTimestamp(comp.getFecha());					
				String color="black";
				// Compares the stored room name with the current display name; a difference sets
				// red, though the row markup does not use this value.
				if(comp.getNombreSala().compareTo(video.getNombreMostrar())!=0)
					color="red";	
				html+="<tr class='"+ESTILOS_CSS.FILA_TABLA_DEFECTO+"'>";
				// Name and email are escaped before being written inside the cells; a null value
				// comes back null and is concatenated as the text null.
				html+="<td>"+escaparTextoHTML(comp.getNombrePersona())+"</td>"+
				"<td>"+escaparTextoHTML(comp.getMailPersona())+"</td>"+
				"<td>"+(comp.isModerador()?"Si":"No")+"</td>"+
				"<td><center>"+fechaFin+horaFin+"</center></td>"+
				"</tr>";
			}
			
			html+="</table> <br/>";
			
			String paginaProcEnvio=  pagina.getPathPaginas()+"ajax_metodo_generico.jsp?"+
			"ajaxInvocadoPor"+"=Videoconferencia&"+"ajaxAccion"+"=compartirDeNuevoVideo&IdVideoCompartir="+idVideo;
			
			// The resend button only appears when at least one person was invited, since there is
			// nobody to invite again otherwise.
			if(!compartidos.isEmpty())
			{
				String msg="Si desea reenviar la invitación a todas las personas de la tabla presione: "+
				"<input type='button' class='"+ESTILOS_CSS.BOTON_FORMULARIO_ENVIAR+"' onclick=\"enviarCompartirDeNuevo('"+paginaProcEnvio+"')\" value='Volver a Invitar' >";				
				html+=UtilsGetHtmlResponsivo.getHTMLAlertaMensajeAlerta("",msg);	
			}
			
		}	
		catch (Exception  ee) 
		{Utils.generarExcepcion(ee,this.getClass().getSimpleName()+".java","getHTMLDatosCompartirVideo");}
		return html; 
	}
	
	/** codifica un texto plano para mostrarlo dentro de html  */
	private static String escaparTextoHTML(String texto)
	{
		// Returns null, not an empty string, so callers see the same value they passed.
		if(texto==null)
			return null;
		StringBuilder sb=new StringBuilder(texto.length());
		for(int i=0;i<texto.length();i++)
		{
			char c=texto.charAt(i);
			switch(c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				// The single quote is escaped too, so the text stays intact inside attributes
				// quoted with either kind of quote.
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
}
