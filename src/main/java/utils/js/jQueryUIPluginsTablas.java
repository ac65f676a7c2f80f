/*
 * Builds, as Java strings, HTML script blocks that set up jQuery DataTables on a page table chosen
 * by its element id. getHTMLScriptTabla is the main builder: it can first inline the custom sort
 * plugins made by the scriptOrdenar methods, then open a document-ready handler that declares a
 * JavaScript variable named table. The accionJS helpers and nuevoBoton return snippets that read
 * that table variable, so their output only works when passed back into getHTMLScriptTabla as
 * button code. Those snippets read each row's idObj field, which exists when detalleColumnas has
 * put idObj first among the columns. No state is kept between calls; each method only joins
 * strings.
 */
package utils.js;

public class jQueryUIPluginsTablas {
	/*************************************************************************************************************************/
	/*********************************					SCRIPTS							 *********************************/
	/*************************************************************************************************************************/
	
	public static String getHTMLScriptTabla(String idTabla,boolean conSeleccion, boolean seleccionMultiple, boolean conIdObj,String [] columnas,
			int idColOrden,String ordenTipo,boolean asc,boolean paginado,boolean conCategorias,String pathRaiz,
			boolean botonMarcarTodos,boolean botonDesmarcarTodos,boolean botonCopiar,boolean botonExcel,
			boolean botonPDF,boolean botonVerColumnas,boolean botonModificar,String accionJSModificar,
			boolean botonEliminar,String accionJSEliminar,boolean otrosBotones,String codigoOtrosBotones){
		String html="";		
		html+=" <script type='text/javascript' class='init'>\n";
		// ordenTipo is used twice: these substring tests pick which sort plugins to emit, and its
		// raw text is later pasted into columnDefs, so it must be JavaScript object entries ending
		// in commas. "date-euro" also contains "date-eu", and these are separate ifs, so a
		// date-euro value emits both date plugins.
		if(ordenTipo.length()>0){
			if(ordenTipo.indexOf("date-euro")>=0)
					html+=scriptOrdenarDataTableFechaHora();
			if(ordenTipo.indexOf("date-eu")>=0)
				html+=scriptOrdenarDataTableFecha();
			if(ordenTipo.indexOf("numeric")>=0)
				html+=scriptOrdenarNumero();
		}
		// The plugins above sit outside the ready handler, so their sort types are registered
		// before the table is built.
		html+=" $(document).ready(function() {\n";
		// The table variable declared here is the one the action snippets from accionJSModificar,
		// accionJSEliminar and nuevoBoton refer to inside button actions.
		html+="  var table = $('#"+idTabla+"').DataTable({\n";	
		// With an idObj column in position 0, the category column is the first entry of columnas
		// and sits at index 1. Without it, rowGroup uses the first named column, or column index 0
		// when there are no named columns.
		String idColCateg=(columnas.length>0)?"'"+columnas[0]+"'":"0";
		// ordenCateg is the column index sorted first when grouping is on: 0 without an idObj
		// column, 1 with one.
		int ordenCateg=0;
		if(conIdObj){
			idColCateg="'"+columnas[0]+"'";
			ordenCateg=1;			
		}
		// rowGroup makes DataTables insert a group header row for each distinct value in the
		// category column.
		if(conCategorias){
			html+=" rowGroup: {\n" +
				  "    dataSrc: "+idColCateg+",\n"+
				  "},\n";
		}
		html+="colReorder: true,\n";
		
		// The action snippets count selected rows, so Modificar and Eliminar only get past their
		// checks when selection is on.
		if(conSeleccion){
			html+="    select: {\n"+
				  "      style: "+(seleccionMultiple?"'multi'":"'single'")+"\n"+
				  "    },\n";
		}
		html+=detalleColumnas(conIdObj,columnas);				
		
		// Sorting by the category column first keeps each group together. Example: conCategorias
		// true, conIdObj true, idColOrden 3, asc false gives "order": [[1,'asc'],[ 3, 'desc' ]].
		html+="    \"order\": ["+(conCategorias ?("["+String.valueOf(ordenCateg)+",'asc'],"):"")+"[ "+idColOrden+", "+(asc?"'asc'":"'desc'")+" ]],\n";
		// With idObj, column 0 is hidden and given class noVer, which the copy, Excel and PDF
		// buttons skip through ':not(.noVer)'. rowId makes each row's DOM id its idObj value.
		if(conIdObj){
			html+="    \"columnDefs\": [\n"+
				  "       {\n"+
				  "         \"targets\": [ 0 ],\n"+
				  "         \"visible\": false,\n"+
				  "         \"className\": 'noVer',\n"+
				  "       },\n";
			// With idObj in position 0, the category column is index 1, so that index is hidden,
			// since the group headers already show it.
			if(conCategorias){				  
				html+="       {\n"+
					  "         \"targets\": [ 1 ],\n"+
					  "         \"visible\": false,\n"+
					  "       },\n";							  
			}
			html+=ordenTipo+
					 "     ],\n";
			html+="    rowId: 'idObj',\n";
		}else if(ordenTipo.length()>0){
			html+="    \"columnDefs\": [\n";
			if(conCategorias){				  
				html+="       {\n"+
					  "         \"targets\": [ 0 ],\n"+
					  "         \"visible\": false,\n"+
					  "       },\n";							  
			}
			html+=ordenTipo+
					 "     ],\n";
		}else if(conCategorias){
			html+="    \"columnDefs\": [\n";
			if(conCategorias){				  
				html+="       {\n"+
					  "         \"targets\": [ 0 ],\n"+
					  "         \"visible\": false,\n"+
					  "       },\n";							  
			}
			html+=
					 "     ],\n";
		}							 
		html+="    \"jQueryUI\": true,\n";
		// With paging the page starts at 50 rows, and -1 in lengthMenu is the DataTables value for
		// all rows. Without paging the dom string drops 'f', so no search box is drawn.
		if(paginado){
			html+="    \"pageLength\": 50,\n"+
				  "    lengthMenu: [\n"+
				  "      [ 10, 25, 50, -1 ],\n"+
				  "      [ '10 filas', '25 filas', '50 filas', 'Todas' ]\n"+
				  "    ],\n";
			html+="    dom: 'Bfrtip',\n";	  
		}else{
			html+="    \"paging\": false,\n";	
			html+="    dom: 'Brtip',\n";
		}
		// pathRaiz is put straight in front of the relative path, so it must end with a slash. The
		// inline buttons and select texts set the copy and row-selection messages.
		html+="    language: {\n"+
			  "      \"url\": \""+pathRaiz+"js/jQuery/pluging/tablas/DataTables-1.10.18/Spanish.json\",\n"+			  
			  "     buttons: {\n"+
			  "            pageLength: {\n"+
              "                _: \"Ver %d filas\",\n"+
              "                '-1': \"Ver todas filas\"\n"+
            "            },\n"+
           "            copyTitle: 'Copiar al portapapeles',\n"+
           "            copySuccess: {\n"+
           "                 _: '%d registros copiados',\n"+
           "                 1: '1 registro copiado'\n"+
           "            }\n"+
           "        },\n"+
           	 "      select: {\n"+
             "       rows: {\n"+
             "         _: \"%d registros seleccionados\",\n"+
             "         0: \"Seleccione registros\",\n"+
             "         1: \"1 registro seleccionado\"\n"+
             "       },\n"+
           "     },\n"+
			  
			  "    },\n";	
			  
		// Buttons appear in the toolbar in the order they are added below. Each entry ends with a
		// comma, so code pasted after them must follow the same form.
		html+="    buttons: [\n";
		if(paginado){
			html+="      {extend: 'pageLength'},\n";
		}
		
		// selectAll and selectNone come from the Select extension and only matter when
		// conSeleccion is true.
		if(botonMarcarTodos){
			html+="      {extend: 'selectAll', text: 'Marcar Todos'},\n";
		}
		
		if(botonDesmarcarTodos){
			html+="     {extend: 'selectNone', text: 'Desmarcar'},\n";
		}
		
		if(botonCopiar){
			html+="     {extend: 'copy', text: 'Copiar',exportOptions: {columns: ':not(.noVer)'}},\n";		
		}
		
		// The Excel body formatter rebuilds each exported cell from its form controls. Radios are
		// detached and the checked one's value kept. A lone checkbox becomes 'Si' or 'No'.
		// Selected option texts and text input or textarea values are joined with commas. If
		// nothing was gathered it falls back to the cell's trimmed text. The detached radios are
		// appended back at the end so the live table still has them. Example: a cell holding one
		// checked checkbox exports as "Si".
		if(botonExcel){
			html+="      {extend: 'excel', title: 'Archivo planilla', text: 'Planilla',\n" +
				  "	   exportOptions: {columns: ':not(.noVer)',\n"+
				  "     stripHtml: true,\n"+
				  "	   format: { \n"+
				  "       body: function ( data, row, column, node ) {\n"+		
				  "         var retorno=\"\",tag,respuesta=\"\",reponer=[]; \n"+
				  "         tag = $(node).find('input:hidden');\n"+
				  "         tag = $(node).find('input:radio');\n"+
				  "         if(tag.length>0){\n"+
				  "			 for(i=0;i<tag.length;i++){\n"+
				  "				reponer.push(tag[i]);\n"+
				  "				$(tag[i]).remove();\n"+
				  "			 }\n"+
				  "		   }\n"+
				  "         if(tag.length>0){\n"+
				  "			 retorno=retorno + (tag.filter(':checked').length>0?tag.filter(':checked').val():\"\");\n"+
				  "         }\n"+
				  "         tag = $(node).find('input:checkbox');\n"+
				  "         if(tag.length==1){\n"+
				  "           retorno=retorno + ($(node).find(':checked').length>0?\"Si\":\"No\");\n"+
				  "         } else if(tag.length>1){\n"+
				  "           retorno=retorno + ($(node).find(':checked').length>0?$(node).find(':checked').val():\" \");\n"+
				  "         }\n"+
				  "         tag = $(node).find('select option:selected').not(':radio,:checkbox,:hidden');\n"+
				  "         if(tag.length>0){\n"+
				  "			 retorno=retorno + ($(tag).map(function(){\n"+
				  "				return $(this).text();\n"+
				  "				}).get().join(','));\n"+				  
				  "		   }\n"+
				  "         tag = $(node).find('input,textarea').not(':radio,:checkbox,:hidden');\n"+
				  "         if(tag.length>0){\n"+
				  "			 retorno=retorno + ($(tag).map(function(){\n"+
				  "				return $(this).val();\n"+
				  "				}).get().join(','));\n"+				  
				  "		   }\n"+
				  "         respuesta=(retorno!=\"\")?retorno:$.trim($(node).text());\n"+
				  "         for(i=0;i<reponer.length;i++){\n"+
				  "           $(node).append(reponer[i]);}\n"+
				  "         return respuesta;\n"+
				  "       }\n"+
				  "     },\n"+
				  "    },\n"+
				  "   },\n";		
				  
		}
		
		// The PDF button uses the same cell formatter as the Excel button, so a change to one
		// should be made in both.
		if(botonPDF){
			html+="     {extend: 'pdfHtml5', title: 'Archivo PDF', text: 'PDF',\n"+
				  "         exportOptions: {\n"+
				  "            columns: ':not(.noVer)',\n"+
				  "            stripHtml: true,\n"+
				  "	   format: { \n"+
				  "       body: function ( data, row, column, node ) {\n"+		
				  "         var retorno=\"\",tag,respuesta=\"\",reponer=[]; \n"+
				  "         tag = $(node).find('input:hidden');\n"+
				  "         tag = $(node).find('input:radio');\n"+
				  "         if(tag.length>0){\n"+
				  "			 for(i=0;i<tag.length;i++){\n"+
				  "				reponer.push(tag[i]);\n"+
				  "				$(tag[i]).remove();\n"+
				  "			 }\n"+
				  "		   }\n"+
				  "         if(tag.length>0){\n"+
				  "			 retorno=retorno + (tag.filter(':checked').length>0?tag.filter(':checked').val():\"\");\n"+
				  "         }\n"+
				  "         tag = $(node).find('input:checkbox');\n"+
				  "         if(tag.length==1){\n"+
				  "           retorno=retorno + ($(node).find(':checked').length>0?\"Si\":\"No\");\n"+
				  "         } else if(tag.length>1){\n"+
				  "           retorno=retorno + ($(node).find(':checked').length>0?$(node).find(':checked').val():\" \");\n"+
				  "         }\n"+
				  "         tag = $(node).find('select option:selected').not(':radio,:checkbox,:hidden');\n"+
				  "         if(tag.length>0){\n"+
				  "			 retorno=retorno + ($(tag).map(function(){\n"+
				  "				return $(this).text();\n"+
				  "				}).get().join(','));\n"+				  
				  "		   }\n"+
				  "         tag = $(node).find('input,textarea').not(':radio,:checkbox,:hidden');\n"+
				  "         if(tag.length>0){\n"+
				  "			 retorno=retorno + ($(tag).map(function(){\n"+
				  "				return $(this).val();\n"+
				  "				}).get().join(','));\n"+				  
				  "		   }\n"+
				  "         respuesta=(retorno!=\"\")?retorno:$.trim($(node).text());\n"+
				  "         for(i=0;i<reponer.length;i++){\n"+
				  "           $(node).append(reponer[i]);}\n"+
				  "         return respuesta;\n"+
				  "       }\n"+
				  "     },\n"+
				  "    },\n"+
				  "   },\n";
		}
		
		if(botonVerColumnas){
			html+="     {extend: 'colvis', text: 'Ver Columnas'},\n";
		}
		
		// accionJSModificar becomes the body of the button's action function, so it is usually the
		// output of the accionJSModificar helper below. It sees table through the closure of the
		// ready handler.
		if(botonModificar){
			html+="    {text: 'Modificar',\n"+
				  "        action: function () {\n" +
				  accionJSModificar+
				  "        }\n"+
				  "    },\n";
		}
		
		if(botonEliminar){
			html+="    {text: 'Eliminar',\n"+
				  "        action: function () {\n" +
				  accionJSEliminar+
				  "        }\n"+
				  "    },\n";
		}
		
		// codigoOtrosBotones is pasted as is into the buttons array, so it should be one or more
		// comma-ended button objects such as nuevoBoton returns.
		if(otrosBotones){
			html+=codigoOtrosBotones;
		}
				  
		html+="  ],\n";		
		html+=" });\n";		
			
		html+=" } );\n";
		html+="</script>";
		return html;
	}
	
	/**
	 * Builds a virtual-scrolling table. deferRender with scroller only draws the rows in view, and
	 * pageLength -1 keeps every row in one scroll area. columnasInfo has the same double role as
	 * ordenTipo above, but here the plugin tests use else-if, so only one date plugin is emitted,
	 * and numeric is never emitted. altoScroll and orden are pasted as raw JavaScript, for example
	 * a quoted height and an array such as [[0,'asc']].
	 */
	public static String getHTMLScriptTablaDatosScroll__(String idTabla,String columnasInfo,String orden,
			String altoScroll,String pathRaiz, boolean botonesDescargar){
		String html="";		
		html+=" <script type='text/javascript' class='init'>\n";
		if(columnasInfo.length()>0){
			if(columnasInfo.indexOf("date-euro")>=0){
				html+=scriptOrdenarDataTableFechaHora();
			}
			else if(columnasInfo.indexOf("date-eu")>=0){
				html+=scriptOrdenarDataTableFecha();
			}
		}
		html+=" $(document).ready(function() {\n";
		html+="  var table = $('#"+idTabla+"').DataTable({\n";

		 html+="			 \"deferRender\": true,\n";
		 // A bare number or a quoted CSS size both work as scrollY, since the value is written
		 // unquoted.
		 html+="			 \"scrollY\": "+altoScroll+",\n";
		 html+="			 \"scrollX\": true,\n";
		 html+="           \"scrollCollapse\": true,\n";
		 html+="           \"scroller\": true,\n";
		
		html+="    \"order\": "+orden+",\n";
		if(columnasInfo.length()>0){
			html+="    \"columnDefs\": [\n";
			html+=columnasInfo;
			html+="     ],\n";
		}						
		html+="    \"jQueryUI\": true,\n";
		html+="    \"pageLength\": -1,\n";			
		// 'Bfrt' shows buttons, search, processing and the table, with no info line or pager, to
		// match the single scrolling page.
		html+="    dom: 'Bfrt',\n";
			
		html+="    language: {\n"+
			  "      \"url\": \""+pathRaiz+"js/jQuery/pluging/tablas/DataTables-1.10.18/Spanish.json\",\n"+
			  "    },\n";				
		
		html+="    buttons: [\n";
		// botonesDescargar adds copy, Excel and PDF together. They use the same noVer exclusion
		// and cell formatter as getHTMLScriptTabla. No select option is set in this script.
		if(botonesDescargar){
			html+="     {extend: 'copy', text: 'Copiar',exportOptions: {columns: ':not(.noVer)'}},\n";		
		
			html+="      {extend: 'excel', title: 'Archivo Excel', text: 'Excel',\n" +
				  "	   exportOptions: {columns: ':not(.noVer)',\n"+
				  "     stripHtml: true,\n"+
				  "	   format: { \n"+
				  "       body: function ( data, row, column, node ) {\n"+		
				  "         var retorno=\"\",tag,respuesta=\"\",reponer=[]; \n"+
				  "         tag = $(node).find('input:hidden');\n"+
				  "         tag = $(node).find('input:radio');\n"+
				  "         if(tag.length>0){\n"+
				  "			 for(i=0;i<tag.length;i++){\n"+
				  "				reponer.push(tag[i]);\n"+
				  "				$(tag[i]).remove();\n"+
				  "			 }\n"+
				  "		   }\n"+
				  "         if(tag.length>0){\n"+
				  "			 retorno=retorno + (tag.filter(':checked').length>0?tag.filter(':checked').val():\"\");\n"+
				  "         }\n"+
				  "         tag = $(node).find('input:checkbox');\n"+
				  "         if(tag.length==1){\n"+
				  "           retorno=retorno + ($(node).find(':checked').length>0?\"Si\":\"No\");\n"+
				  "         } else if(tag.length>1){\n"+
				  "           retorno=retorno + ($(node).find(':checked').length>0?$(node).find(':checked').val():\" \");\n"+
				  "         }\n"+
				  "         tag = $(node).find('select option:selected').not(':radio,:checkbox,:hidden');\n"+
				  "         if(tag.length>0){\n"+
				  "			 retorno=retorno + ($(tag).map(function(){\n"+
				  "				return $(this).text();\n"+
				  "				}).get().join(','));\n"+				  
				  "		   }\n"+
				  "         tag = $(node).find('input,textarea').not(':radio,:checkbox,:hidden');\n"+
				  "         if(tag.length>0){\n"+
				  "			 retorno=retorno + ($(tag).map(function(){\n"+
				  "				return $(this).val();\n"+
				  "				}).get().join(','));\n"+				  
				  "		   }\n"+
				  "         respuesta=(retorno!=\"\")?retorno:$.trim($(node).text());\n"+
				  "         for(i=0;i<reponer.length;i++){\n"+
				  "           $(node).append(reponer[i]);}\n"+
				  "         return respuesta;\n"+
				  "       }\n"+
				  "     },\n"+
				  "    },\n"+
				  "   },\n";		
				  
			html+="     {extend: 'pdfHtml5', title: 'Archivo PDF', text: 'PDF',\n"+
				  "         exportOptions: {\n"+
				  "            columns: ':not(.noVer)',\n"+
				  "            stripHtml: true,\n"+
				  "	   format: { \n"+
				  "       body: function ( data, row, column, node ) {\n"+		
				  "         var retorno=\"\",tag,respuesta=\"\",reponer=[]; \n"+
				  "         tag = $(node).find('input:hidden');\n"+
				  "         tag = $(node).find('input:radio');\n"+
				  "         if(tag.length>0){\n"+
				  "			 for(i=0;i<tag.length;i++){\n"+
				  "				reponer.push(tag[i]);\n"+
				  "				$(tag[i]).remove();\n"+
				  "			 }\n"+
				  "		   }\n"+
				  "         if(tag.length>0){\n"+
				  "			 retorno=retorno + (tag.filter(':checked').length>0?tag.filter(':checked').val():\"\");\n"+
				  "         }\n"+
				  "         tag = $(node).find('input:checkbox');\n"+
				  "         if(tag.length==1){\n"+
				  "           retorno=retorno + ($(node).find(':checked').length>0?\"Si\":\"No\");\n"+
				  "         } else if(tag.length>1){\n"+
				  "           retorno=retorno + ($(node).find(':checked').length>0?$(node).find(':checked').val():\" \");\n"+
				  "         }\n"+
				  "         tag = $(node).find('select option:selected').not(':radio,:checkbox,:hidden');\n"+
				  "         if(tag.length>0){\n"+
				  "			 retorno=retorno + ($(tag).map(function(){\n"+
				  "				return $(this).text();\n"+
				  "				}).get().join(','));\n"+				  
				  "		   }\n"+
				  "         tag = $(node).find('input,textarea').not(':radio,:checkbox,:hidden');\n"+
				  "         if(tag.length>0){\n"+
				  "			 retorno=retorno + ($(tag).map(function(){\n"+
				  "				return $(this).val();\n"+
				  "				}).get().join(','));\n"+				  
				  "		   }\n"+
				  "         respuesta=(retorno!=\"\")?retorno:$.trim($(node).text());\n"+
				  "         for(i=0;i<reponer.length;i++){\n"+
				  "           $(node).append(reponer[i]);}\n"+
				  "         return respuesta;\n"+
				  "       }\n"+
				  "     },\n"+
				  "    },\n"+
				  "   },\n";
		}
			
				  
		html+="  ],\n";		
		html+=" });\n";		
		html+=" } );\n";
		html+="</script>";
		return html;
	}
		
	/**
	 * Builds a bare table: no paging, search, info or controls (dom is empty), and responsive
	 * layout on. With ordenar false, header clicks do nothing; otherwise the table starts sorted
	 * by the single column idColOrden.
	 */
	public static String getHTMLScriptTablaSinPaginadoYFuncionalidad(String idTabla,boolean ordenar,int idColOrden,boolean asc,String pathRaiz){
		String html="";		
		html+=" <script type='text/javascript' class='init'>\n";
		html+=" $(document).ready(function() {\n";
		html+="  var table = $('#"+idTabla+"').DataTable({\n";	
							
		html+="responsive: true,\n";
		html+="    \"jQueryUI\": true,\n";
		html+="    \"paging\": false,\n";
		if(ordenar){
			html+="    \"order\": [[ "+idColOrden+", "+(asc?"'asc'":"'desc'")+" ]],\n";
		}else{
			html+="    \"ordering\": false,\n";
		}
		html+="    \"searching\": false,\n";
		html+="    \"info\": false,\n";
				
		html+="    dom: '',\n";
						
		html+="    language: {\n"+
			  "      \"url\": \""+pathRaiz+"js/jQuery/pluging/tablas/DataTables-1.10.18/Spanish.json\",\n"+			  
			  "    },\n";							
				  
		html+=" });\n";		
			
		html+=" } );\n";
		html+="</script>";
		return html;
	}
	
	/**
	 * Returns an empty string when there is neither idObj nor named columns, so DataTables keeps
	 * reading the columns from the HTML. Example: conIdObj true with columnas {"cat","nombre"}
	 * gives columns: [{ data: 'idObj' },{ data: 'cat' },{ data: 'nombre' }   ],. idObj comes
	 * first, which is why the other column indices shift by one.
	 */
	private static String detalleColumnas(boolean conIdObj,String [] columnas){
		if(!conIdObj && columnas.length==0) return "";
		String html="";		
		html+="   columns: [";
		if(conIdObj){
			html+="{ data: 'idObj' },";
		}
		for(int i=0;i<columnas.length;i++){
			html+="{ data: '"+columnas[i]+"' }"+(i<columnas.length-1?",":"");
		}
		html+="   ],\n";		
		return html;
	}
	
	/**
	 * Returns one comma-ended button object for the codigoOtrosBotones argument of
	 * getHTMLScriptTabla. accionJS runs inside the button's action function, where table is
	 * reachable.
	 */
	public static String nuevoBoton(String nombre,String accionJS){
		String html="";
		html+="    {text: '"+nombre+"',\n"+
				  "        action: function () {\n" +
				  accionJS+
				  "        }\n"+
				  "    },\n";		
		return html;
	}
	
	/**
	 * The snippet needs exactly one selected row. It builds the target as paginaModificar plus
	 * that row's idObj plus ancla. ancla is added as is, so a caller wanting an anchor includes
	 * the '#'. accionJSModificar is a call prefix up to and including the open parenthesis,
	 * because the snippet appends "pagina);". An empty value falls back to the page function
	 * doRedirect. Example: "editar.jsp?id=" and idObj 7 give editar.jsp?id=7.
	 */
	public static String accionJSModificar(String paginaModificar,String accionJSModificar,String ancla){
		String html="";				
		html+="          var count = table.rows( { selected: true } ).count();\n";
		html+="           if(count!=1){\n"+
			  "             alert('Debe seleccionar un registro para modificar');\n"+
			  "           }else{\n"+
			  "             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n"+
			  "             var pagina='"+paginaModificar+"'+data[0]+'"+ancla+"';\n";
		if(accionJSModificar.length()==0){
			accionJSModificar="doRedirect(";
		}
		html+="            "+accionJSModificar+"pagina);\n"+
			  "           }\n";		
		return html;
	}
	
	/**
	 * Same one-row rule and call-prefix convention as accionJSModificar, plus a confirm dialog
	 * before the call. No anchor is added.
	 */
	public static String accionJSEliminar(String paginaEliminar,String accionJSEliminar){
		String html="";	
		if(accionJSEliminar.length()==0){
			accionJSEliminar="doRedirect(";
		}
		html+="          var count = table.rows( { selected: true } ).count();\n";
		html+="           if(count!=1){\n"+
			  "             alert('Debe seleccionar un registro para eliminar');\n"+
			  "           }else{\n"+
			  "             if(confirm('¿Esta seguro que desea eliminar?')){\n"+
			  "               var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n"+
			  "                 var pagina='"+paginaEliminar+"'+data[0];\n"+
			  "                 "+accionJSEliminar+"pagina);\n"+
			  "             }\n"+
			  "           }\n";		
		return html;
	}
	
	/**
	 * The confirm block opened at the first confirmarAccion check is closed by the second, so the
	 * two checks must stay paired. The selection message goes through the page function
	 * convertirHTMLToString. The call is always doRedirect.
	 */
	public static String accionJSRedireccionar(String alertSeleccion,String pagina,boolean confirmarAccion,String alertConfirm){
		String html="";				
		html+="          var count = table.rows( { selected: true } ).count();\n";
		html+="           if(count!=1){\n"+
			"             alert(convertirHTMLToString('Debe seleccionar un registro para "+alertSeleccion+"'));\n"+
			"           }else{\n";
		if(confirmarAccion)
			html+= "             if(confirm('¿"+alertConfirm+"?')){\n";
		html+=
			"               var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n"+
			  "                 var pagina='"+pagina+"'+data[0];\n"+		  
			  "                 doRedirect(pagina);\n";
		if(confirmarAccion)		  
			html+="             }\n";
		html+="           }\n";		
		return html;
	}
	
	/**
	 * verificacion is a JavaScript comparison suffix added to the selected row's value in column
	 * nombreColumnaVerificar. For example "=='S'" gives if(pMod[0]=='S'). That column must be one
	 * of the data names given to detalleColumnas. Unlike accionJSModificar, a non-empty ancla gets
	 * a '#' in front. porQue is added to the refusal message.
	 */
	public static String accionJSModificarConVerificacion(String nombreColumnaVerificar,String verificacion,String paginaModificar,String accionJSModificar,String ancla,String porQue){
		String html="";				
		html+="          var count = table.rows( { selected: true } ).count();\n";
		html+="           if(count!=1){\n"+
			  "             alert('Debe seleccionar un registro para modificar');\n"+
			  "           }else{\n"+
			  "             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n"+
			  "             var pMod = table.rows( { selected: true } ).data().pluck( '"+nombreColumnaVerificar+"' ).toArray();\n"+
			  "             if(pMod[0]"+verificacion+"){\n"+
			  "               var pagina='"+paginaModificar+"'+data[0]+'"+(ancla.length()>0 ?("#"+ancla):"")+"';\n";
		if(accionJSModificar.length()==0){
			accionJSModificar="doRedirect(";
		}
		html+="               "+accionJSModificar+"pagina);\n"+
				"             }else{\n"+
				  "               alert(convertirHTMLToString('El registro no se puede modificar"+porQue+".'));\n"+
				  "             }\n"+	  
				  
			  "           }\n";		
		return html;
	}
	
	/**
	 * Combines the check of accionJSModificarConVerificacion with the confirm of accionJSEliminar:
	 * the row is tested first, and the confirm dialog only opens when the test passes.
	 */
	public static String accionJSEliminarDeUnoConVerificacion(String nombreColumnaVerificar,String verificacion,String paginaEliminar,String accionJSEliminar,String ancla,String porQue){
		String html="";	
		if(accionJSEliminar.length()==0){
			accionJSEliminar="doRedirect(";
		}
		html+="          var count = table.rows( { selected: true } ).count();\n";
		html+="           if(count!=1){\n"+
			  "             alert('Debe seleccionar un registro para eliminar');\n"+
			  "           }else{\n"+
			  "             var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n"+
			  "             var pElim = table.rows( { selected: true } ).data().pluck( '"+nombreColumnaVerificar+"' ).toArray();\n"+
			  "             if(pElim[0]"+verificacion+"){\n"+
			  "               if(confirm('¿Esta seguro que desea eliminar?')){\n"+
			  "                 var pagina='"+paginaEliminar+"'+data[0]+'"+(ancla.length()>0 ?("#"+ancla):"")+"';\n"+
			  "                 "+accionJSEliminar+"pagina);\n"+
			  "               }\n"+
			  "             }else{\n"+
			  "               alert(convertirHTMLToString('El registro no se puede eliminar"+porQue+".'));\n"+
			  "             }\n"+
			  "           }\n";		
		return html;
	}
	
	/**
	 * Handles one or more selected rows. After confirmation it appends one hidden input per
	 * selected idObj to the form, all sharing the name idParamObjElim, so the server gets that
	 * parameter once per row. It then submits through document.<idFormulario>, which needs the
	 * form to be reachable by that name on document. Example: three selected rows append three
	 * inputs.
	 */
	public static String accionJSEliminarVariosSinVerificacion(String idFormulario,String idParamObjElim){
		String html="";	
		html+="          var count = table.rows( { selected: true } ).count();\n";
		html+="           if(count==0){\n"+
			  "             alert('Debe seleccionar uno o mas registros para eliminar');\n"+
			  "           }else{\n"+
			  "             if(confirm('¿Esta seguro que desea eliminar?')){\n"+
			  "             	var data = table.rows( { selected: true } ).data().pluck( 'idObj' ).toArray();\n"+
			  "             	var i=0;\n"+
			  "             	for(i=0;i<data.length;i++){\n"+ 
			  " 	         	    $('#"+idFormulario+"').append(\"<input type='hidden' name='"+idParamObjElim+"' id='"+idParamObjElim+"' value='\"+data[i]+\"'/>\"); "+
			  "             	}\n"+
			  "			 	document."+idFormulario+".submit();"+
			  "           	 }\n"+
			  "           }\n";		
		return html;
	}
	
	/**
	 * Registers the date-eu sort type. DataTables runs the -pre function once per cell to get a
	 * number, then sorts those numbers with the asc or desc comparator.
	 */
	public static String scriptOrdenarDataTableFecha(){
		String ret="";
		ret+="  jQuery.extend( jQuery.fn.dataTableExt.oSort, {\n";
		ret+="    \"date-eu-pre\": function ( date ) {\n";
		// A string replace only removes the first space.
		ret+="      var date = date.replace(\" \", \"\");\n";
		
		ret+="      if(date=='-')\n";
		// A '-' cell maps to 10000000. Any date with a four-digit year gives a larger yyyymmdd
		// value, so dashes come first in ascending order.
		ret+="		return	10000000;\n";
		// Dots are the separator when a dot appears after the first character; otherwise slashes
		// are assumed.
		ret+="      if (date.indexOf('.') > 0) {\n";
		/* date a (dd.mm.(yyyy)) */
		ret+="        var eu_date = date.split('.');\n";
		ret+="      }else{\n";
		/* date a (dd/mm/(yyyy)) */
		ret+="        var eu_date = date.split('/');\n";
		ret+="      }\n";
		
		/* year (optional) */
		ret+="      if (eu_date[2]) {\n";
		ret+="        var year = eu_date[2];\n";
		ret+="      }else{\n";
		// With no year part, year is the number 0. Since JavaScript number plus string
		// concatenates, the key becomes "00"+mm+dd, which is just mmdd.
		ret+="        var year = 0;\n";
		ret+="      }\n";
		/* month */
		ret+="      var month = eu_date[1];\n";
		ret+="      if (month.length == 1) {\n";
		// 0 + "3" gives the string "03", so single-digit months and days are padded. This keeps
		// the concatenated key at a fixed width.
		ret+="        month = 0+month;\n";
		ret+="      }\n";
		/* day */
		ret+="      var day = eu_date[0];\n";
		ret+="      if (day.length == 1) {\n";
		ret+="        day = 0+day;\n";
		ret+="      }\n";
		// The yyyy, mm and dd strings are joined into yyyymmdd, and multiplying by 1 turns that
		// into a number for the comparators.
		ret+="      return (year + month + day) * 1;\n";
		ret+="    },\n";
	
		ret+="    \"date-eu-asc\": function ( a, b ) {\n";
		ret+="      return ((a < b) ? -1 : ((a > b) ? 1 : 0));\n";
		ret+="    },\n";
	
		ret+="    \"date-eu-desc\": function ( a, b ) {\n";
		ret+="      return ((a < b) ? 1 : ((a > b) ? -1 : 0));\n";
		ret+="    }\n";
		ret+="  } );\n";
		return ret;
	}
	
	/**
	 * Registers the date-euro sort type for "dd/mm/yyyy hh:mm" cells, turned into the number
	 * yyyymmddhhmm. Seconds are ignored. Each non-blank cell must hold a space and a time part,
	 * since frDatea[1] is split with no check.
	 */
	public static String scriptOrdenarDataTableFechaHora(){
		String ret="";
		ret+="  jQuery.extend( jQuery.fn.dataTableExt.oSort, {\n";
		ret+="    \"date-euro-pre\": function ( a ) {\n";
		ret+="      if ($.trim(a) != '') {\n";
		ret+="        var frDatea = $.trim(a).split(' ');\n";
		ret+="        var frTimea = frDatea[1].split(':');\n";
		ret+="        var frDatea2 = frDatea[0].split('/');\n";
		ret+="        var x = (frDatea2[2] + frDatea2[1] + frDatea2[0] + frTimea[0] + frTimea[1]) * 1;\n";
		ret+="      }else{\n";
		// Blank cells map to 100000000000. Every key with a four-digit year is above that, so
		// blanks sort first in ascending order.
		ret+="        var x = 100000000000; \n";
		ret+="      }\n";
		ret+="      return x;\n";
		ret+="    },\n";

		ret+="    \"date-euro-asc\": function ( a, b ) {\n";
		// The keys are plain numbers, so subtraction is enough as the comparator.
		ret+="      return a - b;\n";
		ret+="    },\n";
 
 		ret+="    \"date-euro-desc\": function ( a, b ) {\n";
		ret+="      return b - a;\n";
		ret+="    }\n";
		ret+="  } );\n";
		return ret;
	}

	
	/**
	 * Registers the numeric sort type, using parseFloat as the pre step. Only getHTMLScriptTabla
	 * emits it, when ordenTipo contains "numeric".
	 */
	private static String scriptOrdenarNumero(){
		String ret="";
		ret+="  jQuery.extend( jQuery.fn.dataTableExt.oSort, {\n";
		ret+="    \"numeric-pre\": function ( a ) {\n";
		ret+="       return parseFloat( a );n";

		ret+="    },\n";
 
	
		// Standard three-way comparisons on the parsed values. desc just reverses the signs of
		// asc.
		ret+="    \"numeric-asc\": function ( a, b ) {\n";
		ret+="      return ((a < b) ? -1 : ((a > b) ? 1 : 0));\n";
		ret+="    },\n";
 
 		ret+="    \"numeric-desc\": function ( a, b ) {\n";
		ret+="      return ((a < b) ? 1 : ((a > b) ? -1 : 0));\n";
		ret+="    }\n";
		ret+="  } );\n";
				
		return ret;
	}
}
