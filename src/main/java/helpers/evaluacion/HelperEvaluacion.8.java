package helpers.evaluacion;

import comun.constantes.ATRIBUTOS_SESSION;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.Persona;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGenerarHtml;
import utils.UtilsGetHtmlResponsivo;
import utils.UtilsObjetosDominio;

public class HelperEvaluacion extends Helper {

	public String getHTMLAdjuntarArchivo() throws Exception {
		String htmlArchivo = UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", "Adjuntar Archivos", "uploadfile",
				TagsHTML.inputFile("uploadfile", "", "", "", "", true, false, false), false, false, "");
		return htmlArchivo;
	}
	
	public String getHTMLVisualizarAdjuntosEdicionPregunta(Set archivosPreg, boolean editar, String tipoPreg, Long idPreg) throws Exception {
		String html="";
		String listaArchivos = ""; 
		try {
		if(archivosPreg.size()>0){						
				// Tengo un set con los ids de los archivos
				// Voy a cargar todos los archivos de la base para obtener su path
				String filtro = UtilsObjetosDominio.generarFiltroConIds(null, archivosPreg);
				Vector archivos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", "id ascending", filtro);
				int posArch = 1;
				Iterator it = archivos.iterator();
				while(it.hasNext()){
					Archivo arch = (Archivo)it.next();					
					//Verifica si el archivo fue escaneado por antivirus
					String htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(arch);
					// Cargo los archivos del depository
					listaArchivos += UtilsGetHtmlResponsivo.getRefArchivo("Archivo " + (posArch), 
							getPath(arch.getPath()) + "/" + arch.getNombre(), arch.getNombre());
					listaArchivos += htmlIconoEscaneoAlerta;					
					
					posArch++;
					if(arch.getCantidadArchivosVersionados()!=0){
						//si pregunto si a la hora do crear un pregunta el archivo tiene varias versiones posibles o NO
						String paginaVisualizarVersionesArchivos=pagina.getPathRaiz()+"siat/visualizar_versiones_archivo.jsp";						
						paginaVisualizarVersionesArchivos=UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos,"idArchivo", arch.getId());
						if (editar)//si puede eliminar solo tiene la ultima version se envia el parametro
							paginaVisualizarVersionesArchivos=UtilsGenerarHtml.agregarParametroUrl(paginaVisualizarVersionesArchivos,PARAMETROS_PAGINAS.ELIMINAR_VERSION, "SI");	
						listaArchivos += "<a href=\"javascript:abrirPaginaParametros('"+paginaVisualizarVersionesArchivos+"',580,600)\" > V. "+(arch.getCantidadArchivosVersionados()+1)+"  </a>\n";						
					}else{
							if(editar)
								listaArchivos += UtilsGetHtmlResponsivo.getRefTextoBoton("",ICONO_FA.ELIMINAR
										,"", "eliminarAdjunto('" + tipoPreg + "'," + idPreg + "," + arch.getId() + ");");
					}
					listaArchivos+="<br/>";
				}
				html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", //proporcion,id,titulo,
						"Archivos", "", listaArchivos, false, false, "");//data,permitirRepetidos,requerido,helper
														
				return html; 
			}
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLVisualizarAdjuntosEdicionPregunta");
		}
		return html;
	}
	
	public String getHTMLVisualizarAdjuntosPregunta(Set archivosPreg) throws Exception{
		String html="";
		try{
			if(archivosPreg.size()>0){
				// Tengo un set con los ids de los archivos
				// Voy a cargar todos los archivos de la base para obtener su path
				String filtro = UtilsObjetosDominio.generarFiltroConIds(null, archivosPreg);
				Vector archivos = persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", "id ascending", filtro);
				//este contador empieza desde 1
				int i = 1;
				Iterator it = archivos.iterator();
				while(it.hasNext()){
					Archivo arch = (Archivo)it.next();
					String nombreArch= arch.getNombre();
					int index = nombreArch.lastIndexOf(".");
					String ext = index < 0 ? "" : nombreArch.substring(index, nombreArch.length()).toLowerCase();

					if(ext.compareTo(".gif")==0 || ext.compareTo(".jpeg")==0 
							|| ext.compareTo(".jpg")==0 || ext.compareTo(".bmp")==0 || ext.compareTo(".png")==0){
						html += getHTMLVisualizarImagenAdjunto(arch);
					}else{
						html += getHTMLVisualizarAdjuntoDescargar(arch, i);
						i++;
					}
				}
				
				return html;
			}
			
		} catch(Exception ee) {
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLVisualizarArchivosAdjuntos");
		}
		return html;
	}
	
	public String getHTMLVisualizarImagenAdjunto(Archivo arch)throws Exception{
		String html="";
		try{
			
			if(arch!=null){
				html+="<div style=\"width:100%;\" >";	
				html+="<img src=\""+escaparHtml(getPath(arch.getPath())+arch.getNombre())+"\" style=\"max-width:100%\" alt=\""+escaparHtml(arch.getNombre())+"\" /> </div>\n";
			}
						
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLVisualizarImagenAdjunto");
		}
		
		return html;
	}
	
	public String getHTMLVisualizarAdjuntoDescargar(Archivo arch, int i)throws Exception{
		String html ="";
		try{			
			//Verifica si el archivo fue escaneado por antivirus
			String htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(arch);
			html += UtilsGetHtmlResponsivo.getRefArchivo("Archivo " + (i), 
					getPath(arch.getPath()) + "/" + arch.getNombre(), arch.getNombre());
			html += htmlIconoEscaneoAlerta + "<br/>";
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLVisualizarAdjuntoDescargar");
		}
		return html;
	}
	
	public String getHTMLVisualizarAdjuntoDescargarOpcion(Archivo arch, String textoImagen, boolean eliminar, String onClick)throws Exception{
		String html ="";
		try{			
			
			//Verifica si el archivo fue escaneado por antivirus
			String htmlIconoEscaneoAlerta = UtilsGetHtmlResponsivo.getHTMLAnalisisAntivirusArchivo(arch);
			String datos = "";
			datos += UtilsGetHtmlResponsivo.getRefArchivo(textoImagen, 
									getPath(arch.getPath()) + arch.getNombre(), arch.getNombre());
			datos += htmlIconoEscaneoAlerta + "\n";
			if(eliminar){
				datos += TagsHTML.icon(ICONO_FA.ESPACIO + ICONO_FA.ELIMINAR, 1, onClick,
										"Haga clic para eliminar la imagen","");				
			}
			html += UtilsGetHtmlResponsivo.getHTMLElementoForm(false, "", "", //proporcion,id,titulo,
					"Imagen", "", datos, false, false, "");//data,permitirRepetidos,requerido,helper
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "getHTMLVisualizarAdjuntoDescargarOpcion");
		}
		
		return html;
		
	}
	
	public String getHTMLSelectPersonaCompartir()throws Exception{
		String html = "";
		try{
			html+="<span id=\"ajaxMultiplesPersonas\">";//para manejar un vector de string que se envia por ajax
			String htmlOptions="<option value=\"\" disabled=\"disabled\" class =\"opcionActiva\"  >PERSONAS</option> \n";
			//cargo el combo de personas
			html +=TagsHTML.inputSelectMultiple("multiplesPersonas", "", "", "", "","", false, "",false,htmlOptions);//nombre,dato,estilo,evento,script,requerido,tipo,conBD,htmlOptions
			html+="</span>";
			//guardo en session las opciones de personas para que ocupa las nuevas opciones
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR, htmlOptions);
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java" , "getHTMLSelectPersonaCompartir");
		}
		
		return html;
	}
	
	public String getHTMLSelectMultiplePersonas(Long idPersona, String nombre, String apellido)throws Exception{
		String html = "";
		try{
			String htmlOptionPersonasCompartidas="";
			htmlOptionPersonasCompartidas = (String)pagina.getSession().getAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR);
			Persona persona = (Persona)persistencia.getObjectoPorId("persistencia.dominio.Persona", idPersona);
			nombre = persona.getNombre();//solo para imprimier en las directiva del script y no en las variables de ajax
			apellido = persona.getApellido();//solo para imprimier en las directiva del script y no en las variables de ajax
			htmlOptionPersonasCompartidas+="<option selected=\"selected\" value=\""+idPersona+"\">"+escaparHtml(nombre.replaceAll("_", " "))+", "+escaparHtml(apellido.replaceAll("_", " "))+"</option>\n";
			html +=TagsHTML.inputSelectMultiple("multiplesPersonas", "", "", "", "","", false, "",false,htmlOptionPersonasCompartidas);//nombre,dato,estilo,evento,script,requerido,tipo,conBD,htmlOptions
			
			//guardo en session las opciones de personas para que ocupa las nuevas opciones
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR, htmlOptionPersonasCompartidas);
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java" , "getHTMLSelectMultiplePersonas");
		}
		
		return html;	
	}

	//muestra las personas con las podra compartir la evaluacion
	public String getHTMLSelectMultiplePersonasCargar(Set personas)throws Exception{
		String html = "";
		try{
			String htmlcompartir = "";
			Vector idPersonas = new Vector();
			html+="<span id=\"ajaxMultiplesPersonas\">";
			htmlcompartir += "<option value=\"\" disabled=\"disabled\" class =\"opcionActiva\"  >PERSONAS</option> \n";
			Iterator itcc = personas.iterator();
			while(itcc.hasNext()){
				Persona persona = (Persona)itcc.next();
				Long idPersona = persona.getId();
				idPersonas.addElement(idPersona);
				String nombre = persona.getNombre();
				String apellido = persona.getApellido();
				htmlcompartir+="<option selected=\"selected\" value=\""+idPersona+"\">"+escaparHtml(nombre.replaceAll("_", " "))+", "+escaparHtml(apellido.replaceAll("_", " "))+"</option>\n";	
			}
			html +=TagsHTML.inputSelectMultiple("multiplesPersonas", "", "", "", "","", false, "",false,htmlcompartir);
			html+="</span>";
			//guardo en session las opciones de personas para que ocupa las nuevas opciones
			pagina.getSession().setAttribute(ATRIBUTOS_SESSION.PERSONAS_A_COMPARTIR, htmlcompartir);			
			return html;
			
		}catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName()+".java" , "getHTMLSelectMultiplePersonasCargar");
		}
		
		return html;		
	}
	
	public String getHTMLVerPersonasCompartir(Set personas, String nombreDiv)throws Exception{
		String htmlcompartir = "";
		try {			
			Vector idPersonas = new Vector();
			if(!personas.isEmpty()) {
				htmlcompartir += personas.size()+" personas   ";
				htmlcompartir += UtilsGetHtmlResponsivo.getRefTextoBoton("",ICONO_FA.EXPANDIR
						, "","mostrarPersCompartir('ampliar_"+nombreDiv+"','"+nombreDiv+"')");	
				htmlcompartir +="<div id=\""+nombreDiv+"\" style=\"display:none\">\n";			
				Iterator itcc = personas.iterator();
				while(itcc.hasNext()){
					Persona persona = (Persona)itcc.next();
					Long idPersona = persona.getId();
					idPersonas.addElement(idPersona);
					String nombre = persona.getNombre();
					String apellido = persona.getApellido();
					htmlcompartir+="<p>"+escaparHtml(nombre.replaceAll("_", " "))+", "+escaparHtml(apellido.replaceAll("_", " "))+"</p>\n";	
				}
				htmlcompartir +="</div>\n";				
				return htmlcompartir;
			}else
				htmlcompartir +="Ninguna persona";
			
		} catch(Exception ee){
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java",  "getHTMLVerPersonasCompartir");
		}
		return htmlcompartir;
	}

	private static String escaparHtml(String texto) {
		if (texto == null)
			return null;
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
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
	
}
