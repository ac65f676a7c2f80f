package helpers.evaluacion;
import comun.constantes.ESTILOS_CSS;
import comun.constantes.ICONO_FA;
import comun.constantes.PARAMETROS_PAGINAS;

import helpers.Helper;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.Archivo;
import persistencia.dominio.CategoriaPregunta;
import persistencia.dominio.Evaluacion;
import persistencia.dominio.Frase;
import persistencia.dominio.PAsociacion;
import persistencia.dominio.PreguntaEx;
import server.evaluacion.ControlEvaluacion;
import utils.TagsHTML;
import utils.Utils;
import utils.UtilsGetHtmlResponsivo;

public class HelperEvaluacion extends Helper {
	private ControlEvaluacion controlEA;
	
	public String getHTMLVistaPreviaPregCF() throws Exception {
		String html = "";
		
		try {
			String listar = pagina.getParameter(PARAMETROS_PAGINAS.LISTAR); 	
			String textoRh = pagina.getParameter(PARAMETROS_PAGINAS.TEXTO_CF);					
			
			int orden = 0;
			String blanco  = new String(""); 
		    String textoFin = "";
			int pos = 0;
			int of = 1;
			
			Set conjPal = new HashSet();
		    
			while (textoRh!= null && pos < textoRh.length() ) {
				int a = textoRh.indexOf('[', pos);
				int b = textoRh.indexOf(']', a + 1);
				if (b == -1) {    
					textoFin += textoRh.substring(pos,textoRh.length());
					pos = textoRh.length() + 1;
				} else {
					blanco = textoRh.substring(a + 1, b);
					textoFin += textoRh.substring(pos,a)+"["+blanco.trim()+"]";
					Frase fr = new Frase(of, blanco.trim());
					conjPal.add(fr);
					of++;
					
					if ( textoRh.indexOf('[', b+1) == -1 ){
						pos = textoRh.length() + 1;
						textoFin += textoRh.substring(b+1, textoRh.length());
					}else
						pos = b + 1;
				}
			}
		
			boolean listaropc = false;
			if (listar==null) listaropc= false;
			else if (listar.compareTo("verdadero")==0) listaropc=true;
			
			
			int [] longPalabras = new int [conjPal.size()];
			if (!listaropc){
				for (int k=1; k<=conjPal.size();k++){
					Frase fraseorden = null;
					Iterator it = conjPal.iterator();
		       		while (it.hasNext()) {
		       			Frase fr = (Frase) it.next();
		       			if (fr.getOrden()==k) fraseorden=fr;
		       		}
		       		longPalabras[k-1] = fraseorden.getTexto().toString().length();
				}
			}
			
			Vector bco = new Vector();		
			int [] pos2 = controlEA.posicionesAleatorias(conjPal.size());
			for (int i=0; i<conjPal.size(); i++){
				Iterator it = conjPal.iterator();
	       		while (it.hasNext()) {
	       			Frase fr = (Frase) it.next();
	       			if (fr.getOrden() == pos2[i]){
	       				bco.add(fr);
	       			}
	       		}	       		
			}
			
			int posic = -1;
			Vector textoFijo = new Vector();
			int i=1;
			boolean seguir = true;
			while (posic < textoRh.length() && seguir){
				int a = textoRh.indexOf('[', posic);
				if (a != -1){
					int b = textoRh.indexOf(']', a + 1);
					if (b != -1) {
						textoFijo.addElement(textoRh.substring(posic+1, a));
						posic = b;
					}
					else{
						textoFijo.addElement(textoRh.substring(posic+1, textoRh.length()));
						seguir = false;
					}
					i++;
				}
				else{
					textoFijo.addElement(textoRh.substring(posic+1, textoRh.length()));
					seguir = false;
				}
			}	

			String idEval = pagina.getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
			String descripcion = pagina.getParameter("DescripcionPregunta");
			String esEx = pagina.getParameter("exAutoex");			
	
			String tipoEval = "Cuestionario";
			if (esEx!=null && esEx.compareTo("true")==0) tipoEval = "Examen";
			if (esEx!=null && esEx.compareTo("false")==0) tipoEval = "Autoexamen";
		
			Evaluacion eval = controlEA.levantarEvaluacion(new Long(idEval), tipoEval);
			html += "<h4>" + eval.getNombre() + "</h4>"; 
			html += "<h5>Vista previa pregunta Completar Frase</h5>"+ "<br/>";
			html += tarjetaPreguntaInicio("<b>Consigna:</b> "+ descripcion);
			
			for (int j = 0; j < textoFijo.size() - 1; j++) {
				html +=  textoFijo.elementAt(j); 
				
				if (listaropc){
					html += "      <select name=\"" + PARAMETROS_PAGINAS.RTA_CF + orden + (j+1) + "\">\n";
					html += "        <option value=\"\">Seleccionar</option>\n";
					
					for (int k=0; k<bco.size();k++){
						String cadena = (((Frase) bco.elementAt(k))).getTexto();
						html += "        <option value=\"" + cadena + "\">" + cadena  + "</option>\n";
					}
					html += "      </select>\n"; 
				}else{
					html += TagsHTML.inputText(PARAMETROS_PAGINAS.RTA_CF + orden + (j+1), 
							"",  "",  "",  "255",  "",  false, "", false, false);
				}				
			}	 						
			html+=textoFijo.elementAt(textoFijo.size()-1);
			
			html+=tarjetaFin();
			html += "<br/><br/><br/><br/>" + "\n";
			return html;		
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLVistaPreviaPregCF");	
		}

		return html;
	}
	
	public String getHTMLVistaPreviaPregAT() throws Exception{
		String html = "";
		
		try {
			String cant = pagina.getParameter("cant");
			
			String idPreg = pagina.getParameter("idPreguntaVP");
			
			PAsociacion preg = null;
			boolean existe = false;
			Vector imagenes = new Vector();
			if (idPreg!=null && idPreg.compareTo("")!=0 && idPreg.compareTo("null")!=0){		
				existe = true;
				preg = (PAsociacion) persistencia.getObjectoPorId("persistencia.dominio.PAsociacion", new Long(idPreg));
				for (int i=1; i<=preg.getCantOpciones(); i++){		
					Iterator it = preg.getParejaA().iterator();
					while (it.hasNext()) {
						Frase fr = (Frase) it.next();
						if (fr.getOrden()==i)
							imagenes.addElement(fr.getAdjunto());
					}	
				}
			}						
			
		
			
			int cantidad = Integer.parseInt(cant);
			Vector frasesA = new Vector();
			Vector frasesBAux = new Vector();
			
			for (int i=1; i<=cantidad; i++){
				String parejaA = pagina.getParameter(PARAMETROS_PAGINAS.PAREJAS_A+"_"+i);
				String parejaB = pagina.getParameter(PARAMETROS_PAGINAS.PAREJAS_B+"_"+i);
							
				
		    	Frase fr = new Frase(i, parejaA);
		    	if (existe){
		    		fr.setAdjunto((Archivo) imagenes.elementAt(i-1));
		    	}	    								    	
		    	frasesA.add(fr);
				
				Frase fr2 = new Frase(i, parejaB);
				frasesBAux.add(fr2);						
			}
			
			Vector frasesB = new Vector();			
			int [] pos = controlEA.posicionesAleatorias(frasesBAux.size());
			for (int i=0; i<frasesBAux.size(); i++){
				frasesB.add(frasesBAux.elementAt(pos[i]-1));
			}
			
			
			String idEval = pagina.getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
			String descripcion = pagina.getParameter("DescripcionPregunta");
			String esEx = pagina.getParameter("exAutoex");			
	
			String tipoEval = "Cuestionario";
			if (esEx!=null && esEx.compareTo("true")==0) tipoEval = "Examen";
			if (esEx!=null && esEx.compareTo("false")==0) tipoEval = "Autoexamen";
		
			Evaluacion eval = controlEA.levantarEvaluacion(new Long(idEval), tipoEval);
			html += "<h4>" + eval.getNombre() + "</h4>"; 
			html += "<h5>Vista previa pregunta Asociaci&oacute;n de T&eacute;rminos</h5><br/>";
			html += tarjetaPreguntaInicio("<b>Consigna:</b> "+ descripcion);
			
			int orden = 0;
			for (int i=0; i<frasesA.size(); i++){
				 Frase fraseA = (Frase) frasesA.elementAt(i);
				 
				    String opciones = "        <option value=\"\">Seleccionar</option>\n";
					for (int j=0; j<frasesB.size(); j++){
					  String cadena = ( (Frase) frasesB.elementAt(j)).getTexto();		
					  opciones += "        <option value=\"" + cadena + "\">" + cadena  + "</option>\n";
					}

					String col1 = fraseA.getTexto() + (fraseA.getAdjunto()!=null?getHTMLVisualizarImagenAdjunto(fraseA.getAdjunto()) :  "")  ;
					String flecha = UtilsGetHtmlResponsivo.getHTMLPopoverIconoInformacion( ICONO_FA.FLECHA_DERECHA, "",  "", "Se asocia con");
					String col2 =  UtilsGetHtmlResponsivo.getHTMLAgruparAclCampo(flecha, TagsHTML.inputSelect(PARAMETROS_PAGINAS.RTA_AT + orden + (i+1), 
					 				"", "", "", "", "", false, "", false,  opciones));
					
					html += "<div style='background:"+(i % 2 == 0?"#d2d6d9": "#b9bfc3")+";padding:10px' >";
					html += UtilsGetHtmlResponsivo.getHTMLDosColumnasIguales(col1, col2);							
					html += "</div>";		
			}			
			
			html+=tarjetaFin();
			html += "<br/><br/><br/><br/>" + "\n";
		
			return html;	
			
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLVistaPreviaPregAT");	
		}
		
		return html;
	}
	
	
	public String getHTMLVistaPreviaPregFT() throws Exception{
		String html = "";
		
		try {
			String ordenOpc = pagina.getParameter(PARAMETROS_PAGINAS.ORDEN_ALFABETICO);
			
			boolean conOrden = true;
			boolean ordenAlfabetico = false;
			if (ordenOpc == null) conOrden = false;
			else if (ordenOpc.compareTo("verdadero") == 0) ordenAlfabetico = true;
			
			


			int p = 1;
			Vector conjPreguntas = new Vector(); 
			String preg_i = pagina.getParameter(PARAMETROS_PAGINAS.PREGUNTAS_FT + "_" + p);

			while ( preg_i != null ) {				
				conjPreguntas.add(preg_i);
				p++;
				preg_i = pagina.getParameter(PARAMETROS_PAGINAS.PREGUNTAS_FT + "_" + p);
			}

			int r = 1;
			Vector conjRtasAux = new Vector();
			String rta_i = pagina.getParameter(PARAMETROS_PAGINAS.RESPUESTAS_FT + "_" + r);
			
			while (rta_i!=null){			
				conjRtasAux.add(rta_i);
				r++;
				rta_i = pagina.getParameter(PARAMETROS_PAGINAS.RESPUESTAS_FT + "_" + r);		
			}
	
			
			
			int [] pos = controlEA.posicionesAleatorias(conjRtasAux.size());
			Vector conjRtas = new Vector();
			if (conOrden){
				for (int j=0; j<conjRtasAux.size(); j++){
					conjRtas.add(conjRtasAux.elementAt(pos[j]-1));
				}
				if (ordenAlfabetico) Collections.sort(conjRtas);
				
			} else conjRtas = conjRtasAux;
		
			
			String idEval = pagina.getParameter(PARAMETROS_PAGINAS.ID_EVALUACION);
			String descripcion = pagina.getParameter("DescripcionPregunta");
			String esEx = pagina.getParameter("exAutoex");			
	
			String tipoEval = "Cuestionario";
			if (esEx!=null && esEx.compareTo("true")==0) tipoEval = "Examen";
			if (esEx!=null && esEx.compareTo("false")==0) tipoEval = "Autoexamen";
		
			Evaluacion eval = controlEA.levantarEvaluacion(new Long(idEval), tipoEval);
			
			html += "<h4>" + eval.getNombre() + "</h4>"; 
			html += "<h5>Vista previa pregunta Formato Tabla</h5>"+ "<br/>";
			html += tarjetaPreguntaInicio("<b>Consigna:</b> "+ descripcion);
			
			
			html += "<div class='table-responsive'>";
			html += "<table  class='"+ ESTILOS_CSS.TABLA_SIMPLE +"'  >\n";

			 html+= " <thead> <tr>\n";
			 html+= "    <td width=\"35%\"></td>\n";
		
			 for (int i=0; i<conjRtas.size(); i++){
		    		String rtai = (String) conjRtas.elementAt(i);
		    		html+= "    <td><center>" + rtai + "</center></td>\n";
				}				
		 	 html+= "  </tr> </thead>  <tbody> \n";
	
			 for (int i=0; i<conjPreguntas.size(); i++){
		   		String pregi = (String) conjPreguntas.elementAt(i);
		   		html+= "  <tr>\n";
		   		html+= "    <td>"+ pregi + "</td>\n";
		   		for (int j=0; j<conjRtas.size(); j++){
		   			String rtai = (String) conjRtas.elementAt(j);
		   			int ord = 1;
		   			html += "<td><center>" +
		   					TagsHTML.inputRadio(PARAMETROS_PAGINAS.RTA_FT + ord + "_Pr" + (i+1) , 
		   						"", rtai, "", "", "", "", j==0, false, "", false, "") +
		   					"</center></td>\n";		   			
		   		}
		   		html+= " </tr>\n";
	    	 }
			
			 html+= "  </tbody></table>\n";
			 html+= "</div>";
			 
			 html+=tarjetaFin();
			 html += "<br/><br/><br/><br/>" + "\n";
				
			 return html;
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLVistaPreviaPregFT");	
		}
		
		
	
		
		
		return html;
	}
	
	
	public String getHTMLVerExamen(Long idEval, boolean esExamen) throws Exception {
		String html = "";
		
		try {
			String tipoEval = "Autoexamen";
			if (esExamen) tipoEval = "Examen";
			
			Evaluacion eval = controlEA.levantarEvaluacion(idEval, tipoEval);
			
			boolean conCateg = eval.isConPregCategorias();
					
			Set preguntas = eval.getPreguntas();
			
			if (conCateg){
				Vector categorias = controlEA.obtenerCategoriasEvaluacion(idEval, tipoEval);				
				int pos = 1;
				for (int j = 0; j < categorias.size(); j++) {				
					CategoriaPregunta cp = (CategoriaPregunta) categorias.elementAt(j);
					String descrEditor = cp.getDescripcion().length()> 0 ? ": "+organizarTexto(cp.getDescripcion()) : "";
					html+= tarjetaCategoriaInicio("<b>"+cp.getTitulo()+"</b>"+descrEditor);

					
					Vector p1 = controlEA.obtenerPreguntasDeCategorias(cp.getId(), idEval, tipoEval);
																			
					if (p1.size() > 0){	
						for (int i = 0; i < p1.size(); i++) {
							PreguntaEx preg = (PreguntaEx) p1.elementAt(i);
							html+=getHTMLDatosPreguntaVistaDocente(preg, idEval, pos, false);	pos++;	
						}				
					}else{
						html+="No hay preguntas asignadas a esta categor&iacute;a"+ "\n";
					}
					
					html+= tarjetaFin()+"<br/>";
					
				}
				
				Vector p2 = controlEA.obtenerPreguntasSinCategorizar(idEval, tipoEval);
				
				if (p2.size() > 0){
					html+= tarjetaCategoriaInicio("<b>Preguntas Sin Categorizar</b>");
					
					for (int i = 0; i < p2.size(); i++) {												
						PreguntaEx preg = (PreguntaEx) p2.elementAt(i);
						html+=getHTMLDatosPreguntaVistaDocente(preg, idEval, pos, false);
						pos++;								
					}
					
					html+= tarjetaFin()+"<br/>";
				}
								
			}else{
			
				Vector preguntasEv = controlEA.ordenarPreguntasEvaluacion(preguntas, idEval);
				
				for (int pos = 1; pos <= preguntas.size(); pos++) {	
					PreguntaEx pregunta = (PreguntaEx) preguntasEv.elementAt(pos-1);
					html+=getHTMLDatosPreguntaVistaDocente(pregunta, idEval, pos, false)+"<br/>";
				}				
			}
			
			return html;
			
			
		} catch (Exception ee) {
			Utils.generarExcepcion(ee, getClass().getSimpleName()+".java", "getHTMLVerExamen");	
		}
		
		return html;		
	}
}
