/* Examenes, autoexamenes y cuestionarios: datos generales, rendir y entregar. */

/* Publicacion automatica: pide la fecha desde la que esta disponible. */
function mostrarFechaInicio() {
	$('#divFechaInicio').toggle($('input[name=publicacionAutomatica]:checked').val() == 'automatica');
}

function mostrarPregsAleatorias() {
	$('#divPregsAleatorias').toggle($('input[name=pregsAleatorias]:checked').val() == 'SiPregAleat');
}

function mostrarVisualRespuestas() {
	$('#divVerRtasCorrectas').toggle($('#MostrarRtasAlumno').is(':checked'));
}

/* Alcance del examen: la lista de alumnos cuando es para algunos. */
function mostrarAlumnos(seleccion) {
	$('#listadoAlumnos').toggle(seleccion.value != 'Todos');
}

function mostrarPersCompartir(idEnlace, idDiv) {
	$('#' + idDiv).toggle();
}

/* Evaluaciones ya programadas entre las fechas elegidas. */
function actualizarCalendarioDatosCriticosParaEval(paginaAjax) {
	$('#divVerCalendario').load(paginaAjax, {fechaInicio_DCrit: $('#fechaInicioEval').val(), fechaFin_DCrit: $('#fechaFinEval').val()}, function() {
		$('#ModalCalendarioCritico').modal('show');
	});
}

/* Datos generales: titulo, nota para aprobar entre 0 y 10 y el texto del editor en DetallesEv. */
function validarCabecera(idTitulo) {
	if ($.trim($('#' + idTitulo).val()) == '') {
		alert('Ingrese el t\u00edtulo');
		return false;
	}
	var nota = $('#NotaAprobar').val();
	if (nota !== undefined && (nota == '' || isNaN(nota) || nota < 0 || nota > 10)) {
		alert('La nota para aprobar debe ser un n\u00famero entre 0 y 10');
		return false;
	}
	if ($('#DetallesEv').length)
		$('#DetallesEv').val(valorEditor('editorCKE'));
	return true;
}

function ValidarCabEx() {
	return validarCabecera('nombreExamen');
}

function ValidarCabAutoex() {
	return validarCabecera('nombreAutoexamen');
}

function ValidarEdicionParcialCabEx() {
	return validarCabecera('nombreExamen');
}

function ValidarEdicionParcialCabAutoex() {
	return validarCabecera('nombreAutoexamen');
}

/* Listas de mis evaluaciones y las compartidas conmigo. */
function mostrarMasExamenes() {
	$('#misExamenesYCompartidos').toggle();
}

function mostrarMasAutoexamenes() {
	$('#misAutoexamenesYCompartidos').toggle();
}

/* Publica la evaluacion, con la confirmacion del docente. */
function mensajeMostrarEval(pagina, tipoEval, ancla) {
	if (confirm('\u00bfDesea publicar el ' + tipoEval + '? Quedar\u00e1 disponible para los alumnos en sus fechas.'))
		window.location.href = pagina;
}

/* El alumno comienza (o retoma) la evaluacion. */
function rendirEvaluacion(pagina) {
	window.location.href = pagina;
}

/* ---- Rendir: cada respuesta de la pregunta a la vista se copia a su campo oculto_<nombre>,
   que el formulario conserva para la entrega; al volver a una pregunta se recupera de alli. ---- */

var tiempoGuardar3min;

function guardarRespuestaVisible() {
	$('#pregunta :input[name]').not(':hidden, [type=hidden]').each(function() {
		var oculto = $('[name="oculto_' + this.name + '"]');
		if (this.type == 'radio') {
			if (this.checked)
				oculto.val(this.value);
		} else if (this.type == 'checkbox')
			oculto.prop('checked', this.checked);
		else
			oculto.val($(this).val());
	});
}

function obtenerRespuesta(tipoPreg, paso, pregCuest, controlBotones, cantidad, obligatorio) {
	$('#pregunta :input[name]').not('[type=hidden]').each(function() {
		var oculto = $('[name="oculto_' + this.name + '"]');
		if (!oculto.length)
			return;
		if (this.type == 'radio')
			this.checked = oculto.val() == this.value;
		else if (this.type == 'checkbox')
			this.checked = oculto.prop('checked');
		else if (oculto.val() != '')
			$(this).val(oculto.val());
	});
}

/* Datos del examen para guardar la respuesta actual: el formulario, el tiempo restante y quien guarda. */
function datosExamen(entregadoPor) {
	guardarRespuestaVisible();
	return $('#EntregarExamen :input').not('[name=ExamenEntregadoPor]').serialize() + '&' + $('#form1').serialize()
		+ '&ExamenEntregadoPor=' + entregadoPor;
}

/* Otra pregunta (vista del docente, autoexamen, cuestionario). */
function controlPasoPregunta(pasoNuevo, tipoPreg, paso, pregCuest, pagina) {
	guardarRespuestaVisible();
	$('#pregunta').load(pagina);
	$('#nroPregActual').val(pasoNuevo);
}

/* Otra pregunta del examen: antes se guarda la respuesta actual. */
function controlPasoPreguntaExamen(pasoNuevo, tipoPreg, paso, pregCuest, pagina, paginaGuardar) {
	$.post(paginaGuardar, datosExamen('AUTOMATICO-GUARDAR')).always(function() {
		$('#pregunta').load(pagina);
		$('#nroPregActual').val(pasoNuevo);
	});
}

/* Guardado automatico cada tres minutos. */
function entregaParcialExamen(paginaGuardar) {
	$.post(paginaGuardar, datosExamen('AUTOMATICO-GUARDADO'), function(texto) {
		$('#entregaParcial').html(texto);
	});
}

/* Guarda (en el examen) y muestra la evaluacion completa con las respuestas dadas. */
function guardarYVisualizar(paginaGuardar, paginaVer) {
	var ver = function() {
		window.open(paginaVer, 'ExamenCompleto', 'width=900,height=700,scrollbars=yes,resizable=yes');
	};
	if (paginaGuardar == '') {
		guardarRespuestaVisible();
		ver();
	} else
		$.post(paginaGuardar, datosExamen('AUTOMATICO-GUARDAR')).always(ver);
}

/* Entrega del examen por el alumno. */
function verificarEntregar() {
	if (!confirm('\u00bfEst\u00e1 seguro que desea entregar el examen?'))
		return false;
	guardarRespuestaVisible();
	$('#ExamenEntregadoPor').val('MANUAL');
	return true;
}

/* Copia impresa del examen, para hacerlo fuera de linea. */
function descargarImpreso(pagina, idPersona) {
	window.location.href = pagina;
}

/* Comentario del alumno sobre la copia PDF de su examen. */
function enviarComentario(pagina) {
	$.post(pagina, $('#DescargaExamen').serialize(), function(html) {
		$('#DescargaExamen').html(html);
	});
}

/* Ventana con el examen o las respuestas de un alumno. */
function popUp(pagina, nombre) {
	window.open(pagina, nombre, 'width=900,height=700,scrollbars=yes,resizable=yes');
}

/* Entregas elegidas en un archivo comprimido: la pagina devuelve el enlace para descargarlo. */
function controlComprimirEntregasExamen(todos, pagina, imagenCargando) {
	if (!$('#descargaEntregas').length)
		$('#contenido').append('<div id="descargaEntregas"></div>');
	$('#descargaEntregas').html('<img src="' + imagenCargando + '"/>').load(pagina);
}
