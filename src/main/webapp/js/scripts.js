/* Funciones que llama el HTML que arman las paginas. */

function doRedirect(pagina) {
	window.location.href = pagina;
}

/* Evita volver con el boton "atras" a una pagina anterior de la sesion. */
function deshabilitaRetroceso() {
	window.history.forward();
}

function MM_openBrWindow(url, nombre, opciones) {
	window.open(url, nombre, opciones);
}

/* Menu del aula como texto o como iconos. */
function menuDispositivo(paginaAjax, tipo) {
	if (tipo == 'Icono')
		$("span[name='opcionMenu']").hide();
	else
		$("span[name='opcionMenu']").show();
}

function cambiarOpcionMenu(tipo, paginaAjax) {
	menuDispositivo(paginaAjax, tipo);
	$('#nav-texto-tab').toggleClass('active', tipo == 'Texto');
	$('#nav-iconos-tab').toggleClass('active', tipo == 'Icono');
	$('#actualizarValorSession').load(paginaAjax + '&tipoMenuElegido=' + tipo);
}

function MM_goToURL(destino, pagina) {
	window[destino].location = pagina;
	document.MM_returnValue = false;
}

/* Pasa el texto de los editores al campo ContenidoTexto del formulario. */
function copiarContenidoTexto(formulario) {
	if (window.CKEDITOR)
		for (var editor in CKEDITOR.instances)
			CKEDITOR.instances[editor].updateElement();
	formulario.ContenidoTexto.value = $(formulario).find('textarea').val();
}

/* Noticias, pizarron, FAQ...: guarda la comunicacion del editor. */
function agregandoComunicacion(nombreTitulo, nombreContenido, pagina, formulario) {
	if (!formulario.reportValidity())
		return;
	copiarContenidoTexto(formulario);
	formulario.action = pagina;
	formulario.submit();
}

/* Comunicacion rapida desde el inicio del aula. */
function mostrarModalComunicacionRapida(tipo) {
	$('#TipoComunicacion').val(tipo);
}

function enviarDatosComunicacionRapida(pagina) {
	var formulario = document.getElementById('formDatosComunicacionRapida');
	copiarContenidoTexto(formulario);
	$.post(pagina, $(formulario).serialize(), function(html) {
		$('#Ult_' + formulario.TipoComunicacion.value).replaceWith(html);
		$('#datosComunicacionRapida').modal('hide');
	});
	return false;
}

/* Va a la pagina dada enviando el formulario. */
function realizaSubmit(pagina, formulario) {
	formulario.action = pagina;
	formulario.submit();
}

/* Carga por AJAX el contenido de una ventana modal y la abre. */
function cargarContenidoYAbrirModal(idContenido, pagina, idModal) {
	$('#' + idContenido).load(pagina, function() {
		$('#' + idModal).modal('show');
	});
}

/* Boton que muestra su progreso: no se lo puede volver a pulsar. */
function desactivarBoton(id) {
	var boton = document.getElementById(id);
	boton.disabled = true;
	$('#' + id + '_loading').show();
}

function ocultarMostrarAyuda(idDiv) {
	$('#' + idDiv).toggle();
}

/* Texto con entidades HTML (&oacute;...) como texto plano, para alert/confirm. */
function convertirHTMLToString(texto) {
	return $('<textarea/>').html(texto).val();
}

function quitarMensajeTop(id) {
	$('#' + id).remove();
}

/* Menu desplegable que lleva a la pagina dada mas el valor elegido. */
function MM_jumpMenuURL(pagina, destino, seleccion, restaurar) {
	window[destino].location = pagina + seleccion.options[seleccion.selectedIndex].value;
	if (restaurar)
		seleccion.selectedIndex = 0;
}

/* Editor de texto: sin CKEditor en la pagina queda el textarea, que lleva el texto al servidor. */
function reemplazarTextAreaPorCKEditor(nombreEditor, paginaGaleria, dialogoEmbeber, dialogoMatematica, idAulaOBarra) {
	if (window.CKEDITOR)
		CKEDITOR.replace(nombreEditor);
}

function reemplazarTextAreaPorCKEditorMail(nombreEditor, paginaGaleria, barra) {
	reemplazarTextAreaPorCKEditor(nombreEditor);
}

/* ---- Portada, ingreso, registro, inicio del campus, datos personales, inscripcion ---- */

/* ---- Solicitud de aulas, secretaria y administracion ---- */

/* ---- Herramientas del aula: comunicaciones, calendario, informacion, foros, materiales ---- */

/* ---- Actividades, evaluaciones y calificaciones ---- */

/* Texto de un editor: el de CKEditor si esta cargado, si no el del textarea. */
function valorEditor(nombreEditor) {
	if (window.CKEDITOR && CKEDITOR.instances[nombreEditor])
		return CKEDITOR.instances[nombreEditor].getData();
	return $('#' + nombreEditor).val();
}

/* Muestra u oculta el editor del comentario o la descripcion opcional. */
function mostrarOcultarEditor(accion) {
	$('#EditarComentario').toggle(accion == 'mostrar');
	$('#nombreEnlace').attr('href', "javascript:mostrarOcultarEditor('" + (accion == 'mostrar' ? 'ocultar' : 'mostrar') + "')");
}

/* Ventana con la pagina dada (versiones de un archivo...). */
function abrirPaginaParametros(pagina, ancho, alto) {
	window.open(pagina, '_blank', 'width=' + ancho + ',height=' + alto + ',scrollbars=yes,resizable=yes');
}

/* Quita un adjunto. Con (idObjeto, idCampo) se marca para borrar al guardar el formulario;
   con (tipo, idFraseOPregunta, idArchivo) se quita de la pregunta que se esta editando. */
function eliminarAdjunto(tipo, id, idArchivo) {
	if (typeof id == 'string' && document.getElementById(id)) {
		$('#' + id).val('SI');
		$('#' + tipo).children().not('input:hidden').hide();
		return;
	}
	var formulario = document.getElementById('addPregunta');
	formulario.elimAdj.value = tipo;
	formulario.idFrasePreg.value = id;
	formulario.idArchivoElim.value = idArchivo || '';
	formulario.submit();
}

/* Prorroga: de una entrega a rehacer (actividades) o de un examen (con agregar: asignar o modificar). */
function enviandoDatosProrroga(pagina, agregar) {
	if (agregar === undefined) {
		$('#diaProrrogaAlumno').val($('#diaProrroga').val());
		$('#datosProrroga').modal('hide');
		guardarCalificacion($('#pagProrrogar').val() + '&' + $.param({idNotaProrrogar: $('#idNotaProrrogar').val(),
			diaProrrogaAlumno: $('#diaProrroga').val()}), $('#divActualizar').val());
		return;
	}
	window.location.href = $('#pagProrrogar').val() + '&' + $.param({idAlumno: $('#idAlumno').val(),
		diaIniProrrogaAlumno: $('#diaProrrogaIni').val(), diaFinProrrogaAlumno: $('#diaProrrogaFin').val(),
		accionProrroga: agregar ? 'Asignar' : 'Modificar'});
}

/* Datos generales de una evaluacion (sin argumento): duracion del examen temporizado y advertencia.
   Banco de preguntas (con el acceso): los filtros del tipo de evaluacion elegido. */
function mostrarDatos(accesoBD) {
	if (accesoBD === undefined) {
		$('#divTiempoDuracion').toggle($('#temporizar').is(':checked'));
		$('#divTiempoAdv').toggle($('#temporizar').is(':checked') || $('#entregaAutomatica').is(':checked'));
		return;
	}
	mostrarFiltrosBD(accesoBD);
}

/* PDF: la pagina lo genera y devuelve un enlace que se abre solo. */
function generarArchivoPdf(pagina) {
	$('#progresoImprimir').show();
	destinoArchivoPdf().load(pagina);
}

/* PDF con las respuestas del formulario dado (copia de un autoexamen). */
function generarArchivoPdfDeForm(pagina, idFormulario) {
	$('#progresoImprimir').show();
	$.post(pagina, $('#' + idFormulario).serialize(), function(html) {
		destinoArchivoPdf().html(html);
	});
}

function destinoArchivoPdf() {
	if (!$('#actualizarArchivoImprimir').length)
		$('body').append('<div id="actualizarArchivoImprimir" style="display:none"></div>');
	return $('#actualizarArchivoImprimir');
}

/* Preguntas aleatorias valen el puntaje que les toca. En la edicion de una pregunta segun su tipo
   (aleatoria u obligatoria); en el banco de preguntas (con su id) al tildarla para agregar. */
function cambiarPuntuacion(puntaje, idPregunta) {
	if (idPregunta !== undefined) {
		$('[name=puntuacion_' + idPregunta + ']').val($('[name=ImportarPreguntaEv' + idPregunta + ']').is(':checked') ? puntaje : '');
		return;
	}
	var aleatoria = $('#tipoPregAO').val() == 'pregAleatoria';
	if (aleatoria)
		$('#puntuacion').val(puntaje);
	$('#puntuacion').prop('readonly', aleatoria);
}

/* Internet Explorer no adjunta bien varios archivos a la vez. */
function alertaInternetExplorerAdjuntos() {
	if (document.documentMode)
		alert('Con Internet Explorer puede fallar el envio de archivos adjuntos: use otro navegador.');
}

/* ---- Contactos, correo, mensajeria, videoconferencias, estadisticas, grupos ---- */
